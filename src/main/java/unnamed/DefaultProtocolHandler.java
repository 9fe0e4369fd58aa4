package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads a GPS receiver's NMEA stream: the sentences of one epoch make one fix, whatever their
 * order. An epoch ends where a sentence with a time (RMC, GGA, GLL) gives another time; sentences
 * without one that follow its last timed sentence belong to the next epoch.
 */
public class DefaultProtocolHandler implements GpsProtocolHandler {
    private GpsReader reader;
    private final NmeaParser parser = new NmeaParser();
    private final Vector pending = new Vector();
    private String epochTime;
    /** How many of the pending sentences are the epoch's: up to its last timed sentence. */
    private int epochSize;

    public void setReader(GpsReader reader) {
        this.reader = reader;
    }

    public GpsInformation readInfo() throws IOException, InterruptedException, NavigationException {
        while (true) {
            String line = readLine(reader.getStream());
            if (line == null) {
                throw new IOException("end of GPS stream");
            }
            // Lines without the sentence mark, such as noise or a cut-off start, are dropped.
            if (!line.startsWith("$")) {
                continue;
            }
            String time = timeOf(line);
            String[] epoch = null;
            // Only a changed time closes an epoch; the first timed sentence just sets epochTime.
            // E.g. pending GGA t1, GSA, RMC t1, GSV with epochSize 3: GGA t2 takes three, leaving
            // GSV and GGA t2.
            if (time != null && epochTime != null && !time.equals(epochTime)) {
                epoch = new String[epochSize];
                for (int i = 0; i < epochSize; i++) {
                    epoch[i] = (String) pending.elementAt(0);
                    pending.removeElementAt(0);
                }
            }
            pending.addElement(line);
            if (time != null) {
                epochTime = time;
                epochSize = pending.size();
            }
            // parsed once the line is kept, so a bad sentence costs its own epoch only
            if (epoch != null) {
                return parser.parse(epoch);
            }
        }
    }

    /** The time field of an RMC, GGA or GLL sentence; null for other sentences. */
    static String timeOf(String line) {
        String[] f = TextUtil.split(line, ',', 7);
        // Offset 3 skips "$" and the two-letter talker, as in "$GPRMC"; GLL has its time after the
        // position fields.
        int field = line.startsWith("GLL", 3) ? 5 : line.startsWith("RMC", 3) || line.startsWith("GGA", 3) ? 1 : 0;
        return field > 0 && f.length > field ? f[field] : null;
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
        // A last line without a newline is still returned; an empty line gives "", not null.
        return line.length() > 0 ? line.toString().trim() : null;
    }
}
