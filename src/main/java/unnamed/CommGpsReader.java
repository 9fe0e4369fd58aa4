package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a GPS receiver connected by a serial port (a "comm:" or "btspp:" URL). The connection is
 * the device's own: here the stand-in stubs.GpsDevice provides it. The URL is what is stored, so
 * the same receiver is found again.
 */
public class CommGpsReader implements GpsReader {
    private final String url;
    private final boolean trackMode;
    private transient InputStream stream;

    /**
     * Nothing is opened here. The stream opens on the first getStream.
     */
    public CommGpsReader(String url, boolean trackMode) throws IOException {
        this.url = url;
        this.trackMode = trackMode;
    }

    public synchronized InputStream getStream() {
        if (stream == null) {
            try {
                // A failed open is logged and getStream returns null. The next call tries again.
                stream = stubs.GpsDevice.open(url);
            } catch (IOException e) {
                Logger.logError("open " + url, e);
            }
        }
        return stream;
    }

    public String readLine() throws IOException {
        return DefaultProtocolHandler.readLine(getStream());
    }

    public boolean isEndOfStream() {
        // A serial receiver never reports an end.
        return false;
    }

    public synchronized void close() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            Logger.logError("close " + url, e);
        }
        // Cleared even when close fails, so the next getStream opens a new stream.
        stream = null;
    }

    public String toString() {
        return url + (trackMode ? " (track)" : "");
    }
}
