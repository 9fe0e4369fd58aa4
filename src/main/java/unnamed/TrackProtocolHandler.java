/*
 * Replays a track file as GPS input: each call to readInfo reads the reader's stream up to the
 * next line that is neither blank nor starts with "#", and turns its first fields (latitude,
 * longitude and, if present, altitude) into a valid fix of quality 1. setReader must be called
 * before readInfo.
 */
package unnamed;

import java.io.IOException;

/**
 * Replays a track file (.trk, as Track reads it) as fixes, one point a fix.
 */
public class TrackProtocolHandler implements GpsProtocolHandler {
    private GpsReader reader;

    public void setReader(GpsReader reader) {
        this.reader = reader;
    }

    public GpsInformation readInfo() throws IOException, InterruptedException, NavigationException {
        String line;
        // The end of the stream ends the replay with an IOException rather than a null fix.
        do {
            line = DefaultProtocolHandler.readLine(reader.getStream());
            if (line == null) {
                throw new IOException("end of track");
            }
        } while (line.length() == 0 || line.startsWith("#"));
        // Only fields 0 to 2 are read; any later fields on the line are ignored.
        String[] f = TextUtil.split(line, ';', 6);
        try {
            NmeaFix fix = new NmeaFix();
            fix.position = new GeoPoint(Double.parseDouble(f[0]), Double.parseDouble(f[1]), f.length > 2 ? Float.parseFloat(f[2]) : 0f);
            fix.quality = 1;
            fix.valid = true;
            return fix;
        } catch (RuntimeException e) {
            throw new GpsParseException(Strings.errorInvalidTrackPointString + " " + line);
        }
    }
}
