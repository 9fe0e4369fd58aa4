package stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Stand-in for the external GPS receivers (Bluetooth or serial), which are devices and not
 * rebuilt here. A stand-in receiver streams an NMEA file, line by line at its own pace, through the
 * app's own reader and parser. Receivers are registered by URL with the NMEA file they stream.
 */
public class GpsDevice {
    private static final Vector urls = new Vector();
    private static final Vector names = new Vector();
    private static final Vector files = new Vector();

    /** Makes a receiver of that name reachable, streaming the NMEA file. */
    public static synchronized String add(String name, String nmeaFile) {
        String url = "btspp://stand-in-" + urls.size() + ":1";
        urls.addElement(url);
        names.addElement(name);
        files.addElement(nmeaFile);
        return url;
    }

    /** Makes all receivers unreachable. */
    public static synchronized void clear() {
        urls.removeAllElements();
        names.removeAllElements();
        files.removeAllElements();
    }

    /** The URLs of the receivers in reach. */
    public static synchronized String[] list() {
        String[] all = new String[urls.size()];
        urls.copyInto(all);
        return all;
    }

    public static synchronized String nameOf(String url) {
        int i = urls.indexOf(url);
        return i < 0 ? url : (String) names.elementAt(i);
    }

    /** Connects to the receiver; one out of reach can't be connected. */
    public static synchronized InputStream open(String url) throws IOException {
        int i = urls.indexOf(url);
        if (i < 0) {
            throw new IOException("no receiver at " + url);
        }
        final InputStream file = new FileInputStream((String) files.elementAt(i));
        return new InputStream() {
            public int read() throws IOException {
                int c = file.read();
                if (c == '\n') {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                return c;
            }

            public void close() throws IOException {
                file.close();
            }
        };
    }
}
