package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads a GPS receiver's NMEA stream: the sentences of one epoch, up to its RMC sentence (or a
 * GGA when the receiver sends no RMC), make one fix.
 */
public class DefaultProtocolHandler implements GpsProtocolHandler {
    private GpsReader reader;
    private final NmeaParser parser = new NmeaParser();

    public void setReader(GpsReader reader) {
        this.reader = reader;
    }

    public GpsInformation readInfo() throws IOException, InterruptedException, NavigationException {
        Vector sentences = new Vector();
        while (true) {
            String line = readLine(reader.getStream());
            if (line == null) {
                throw new IOException("end of GPS stream");
            }
            if (line.startsWith("$")) {
                sentences.addElement(line);
                if (line.startsWith("RMC", 3) || line.startsWith("GGA", 3) && sentences.size() > 1) {
                    String[] all = new String[sentences.size()];
                    sentences.copyInto(all);
                    NmeaFix fix = parser.parse(all);
                    if (fix != null) {
                        return fix;
                    }
                    sentences.removeAllElements();
                }
            }
        }
    }

    /** A line of the stream, without its end; null at the end of the stream. */
    static String readLine(InputStream in) throws IOException {
        StringBuffer line = new StringBuffer();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                return line.toString().trim();
            }
            line.append((char) c);
        }
        return line.length() > 0 ? line.toString().trim() : null;
    }
}
