package unnamed;

/**
 * The tiles of a layer as TileMapView loads them: tile x, y of the view is the file <x0+x>_<y0+y>.png.
 */
public class TileSourceInfo {
    public final String prefix;
    public final int zoom;
    public final int tileWidth;
    public final int tileHeight;
    public final int columns;
    public final int rows;
    public final int level;
    final int x0;
    final int y0;

    public TileSourceInfo(String prefix, int zoom, int tileSize, int columns, int rows, int level, int x0, int y0) {
        this.prefix = prefix;
        this.zoom = zoom;
        this.tileWidth = tileSize;
        // Tiles are square: both sizes come from tileSize.
        this.tileHeight = tileSize;
        this.columns = columns;
        this.rows = rows;
        this.level = level;
        this.x0 = x0;
        this.y0 = y0;
    }

    public String buildFileName(int x, int y) {
        // With x0 100 and y0 200, view tile 2, 3 is "102_203.png".
        return (x0 + x) + "_" + (y0 + y) + ".png";
    }

    public String buildUrl(String base, int x, int y) {
        // base is put directly in front, so it must end with its own separator.
        return base + buildFileName(x, y);
    }
}
