package unnamed;

/**
 * Shared state of the tile loading: skipLoad while an overlay covers the map, requestsChanged
 * when the tiles asked for changed during a load.
 */
public class LoadFlags {
    /**
     * Static and unsynchronised, so shared by every loader.
     */
    public static boolean skipLoad;
    public static boolean requestsChanged;
}
