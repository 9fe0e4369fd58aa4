package unnamed;

import java.io.IOException;

/**
 * Finds the external GPS receivers (serial or Bluetooth) that the device can reach.
 */
public class GpsDiscovery {
    public static void addMonikers(GpsMonikerList list) {
        String[] urls = stubs.GpsDevice.list();
        for (int i = 0; i < urls.length; i++) {
            // A final copy per pass, so each moniker keeps its own URL.
            final String url = urls[i];
            list.add(new GpsMoniker() {
                public String getName() {
                    return stubs.GpsDevice.nameOf(url);
                }

                // The reader is made only when the moniker is chosen, not while listing.
                public GpsReader createReader() throws IOException {
                    return new CommGpsReader(url, false);
                }
            });
        }
    }
}
