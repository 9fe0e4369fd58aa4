package unnamed;

/**
 * A layer of a map as the preload screen offers it: its name and its tiles.
 */
public class TileRequest {
    public final String name;
    public final LocationProvider2 provider;

    public TileRequest(String name, LocationProvider2 provider) {
        this.name = name;
        this.provider = provider;
    }
}
