package unnamed;

/**
 * Opens maps on the main screen and remembers the open one (Config "current map").
 */
public class MapOpener {
    private static MapEntry current;

    static {
        // Registered in the static block, so the key exists before the first get or set. It
        // persists across runs.
        Config.getInstance().register("current map", null, Setting.PERSISTENT);
    }

    /** The open map, or null. */
    public static MapEntry getCurrent() {
        return current;
    }

    /** Whether the map can be opened: it has layers, and a remote one needs the network. */
    public static boolean prepare(MapEntry map, boolean interactive) {
        // Not openable when it isn't a MapArchive, has no layers, or is remote while the device is
        // offline.
        boolean ready = map instanceof MapArchive && ((MapArchive) map).getLayers().length > 0
                && (!map.isRemote() || !Connectivity.instance().isOffline());
        if (!ready && interactive) {
            MessageDialogs.showInfo(Strings.titleInformation, Strings.msgMapCouldNotOpen);
        }
        return ready;
    }

    /** Opens the map on the main screen. */
    public static void open(final MapEntry map) throws Exception {
        if (!(map instanceof MapArchive)) {
            // String.valueOf keeps a null map from throwing here; the message reads "null".
            throw new Exception(TextUtil.format(Strings.errorOpenMap, new String[] { String.valueOf(map) }));
        }
        // The current map and the setting change at once, on the calling thread. The view follows
        // later on the UI thread.
        current = map;
        Config.getInstance().set("current map", map.name);
        MainApp.invokeLater(new Runnable() {
            public void run() {
                MainApp.mapView.setMap((MapArchive) map);
            }
        });
    }

    /** Opens the map last opened, when it is still there. */
    public static void openConfigured() {
        String name = Config.getInstance().get("current map");
        if (name != null) {
            // Only local maps are searched, so a store-only map is not reopened. scan still asks
            // the store's list.
            MapEntry map = MapArchive.findByName(MapArchive.scan(1, new StringBuffer()), name);
            if (map != null) {
                try {
                    open(map);
                } catch (Exception e) {
                    // A failure is only logged; no dialog is shown.
                    Logger.error(Strings.errorOpenMap, e);
                }
            }
        }
    }
}
