package unnamed;

/**
 * Gets the network ready for loading tiles.
 */
public class Network {
    /** Tries the network again after a failure. */
    public static void prepare() {
        Connectivity.refresh();
    }
}
