package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows tracks on the map.
 */
public class TrackView {
    /** A name for a new track: "Track_" and the date and time. */
    public static String getDefaultName() {
        // Minute resolution: names made within the same minute are equal.
        return "Track_" + new SimpleDateFormat("yyyy-MM-dd_HHmm").format(new Date());
    }

    /** Makes the track the current route and shows it on the map; with center, at its start. */
    public static void show(final Track track, final boolean center) {
        // The route is set at once on the calling thread, and the map follows later on the UI
        // thread. An empty track is shown but not centred.
        Platform.getCurrent().getRouter().setCurrentRoute(track);
        MainApp.invokeLater(new Runnable() {
            public void run() {
                MainApp.instance.mapScreen.setCurrentTrack(track);
                if (center && track.size() > 0) {
                    MainApp.mapView.centerOn(track.get(0));
                }
            }
        });
    }
}
