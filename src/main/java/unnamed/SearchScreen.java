package unnamed;

import java.io.File;

/**
 * The place search: its packs are the folders and *.pk files in the app's "search" folder, and
 * the online search ("/net"); a place picked is shown on the map.
 */
public class SearchScreen extends LocationSearchScreen {
    public SearchScreen() {
        PointList packs = new PointList();
        // listFiles is null when the folder is missing or unreadable; then only the online search
        // remains.
        File[] files = new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("search"))).listFiles();
        if (files != null) {
            // Sorted by path, so the packs show in name order.
            java.util.Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory() || files[i].getName().endsWith(".pk") || files[i].getName().endsWith(".mf")) {
                    // Folders get a trailing slash; .mf files are taken as well as .pk.
                    packs.add(files[i].getAbsolutePath() + (files[i].isDirectory() ? "/" : ""));
                }
            }
        }
        packs.add("/net");
        loadPackList(packs);
        setOrigin(Platform.getCurrent().getLocationTracker().getPosition());
    }

    /** The map open now. */
    public Session updateButtons() {
        return MapOpener.getCurrent();
    }

    public void hide() {
        MainApp.showMainScreen();
    }

    /** Opens the map (when given) and centres it on the position. */
    public boolean showOnMap(final Session map, final GeoPoint position) {
        try {
            // Only a map that differs from the current one is opened, and its location is set
            // before opening.
            if (map instanceof MapEntry && map != MapOpener.getCurrent()) {
                ((MapArchive) map).setLocation(position);
                MapOpener.open((MapEntry) map);
            }
        } catch (Exception e) {
            Logger.showError(Strings.msgMapCouldNotOpen, e);
            return false;
        }
        // Centring is posted to the UI thread after any map has been opened.
        MainApp.invokeLater(new Runnable() {
            public void run() {
                MainApp.showMainScreen();
                MainApp.mapView.centerOn(position);
            }
        });
        return true;
    }
}
