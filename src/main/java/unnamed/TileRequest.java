package unnamed;

/**
 * A layer of a map as the preload screen offers it: its name and its tiles.
 */
public class TileRequest {
    public final String name;
    /**
     * Supplies the layer's tiles; name is only shown.
     */
    public final MapLayer provider;

    public TileRequest(String name, MapLayer provider) {
        this.name = name;
        this.provider = provider;
    }
}
