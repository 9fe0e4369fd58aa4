package unnamed;

/**
 * One layer (zoom level) of a map: its projection, its tiles (columns x rows from tile column x0,
 * row y0 of the projection's pixels) and its licence key.
 */
public class MapLayer implements MapProjection {
    final String label;
    final Projection projection;
    final TileScheme scheme;
    /**
     * Not final: download points it at the local descriptor.
     */
    String path;
    final KeyRecord key;
    final boolean unlocked;
    final boolean locationFiles;
    final int zoom;
    /**
     * x0, y0, columns and rows count tiles; multiply them by the tile size for pixels.
     */
    final int x0;
    final int y0;
    final int columns;
    final int rows;

    MapLayer(String label, Projection projection, TileScheme scheme, String path, KeyRecord key, boolean unlocked,
            boolean locationFiles, int zoom, int x0, int y0, int columns, int rows) {
        this.label = label;
        this.projection = projection;
        this.scheme = scheme;
        this.path = path;
        this.key = key;
        this.unlocked = unlocked;
        this.locationFiles = locationFiles;
        this.zoom = zoom;
        this.x0 = x0;
        this.y0 = y0;
        this.columns = columns;
        this.rows = rows;
    }

    /** The position's pixel in the projection. */
    public int[] toPixel(GeoPoint point) {
        // Returns {x, y}; contains reads p[0] and p[1].
        return projection.toPixels(point);
    }

    /** The position at the projection's pixel. */
    public GeoPoint toPosition(int x, int y) {
        return projection.toCoordinate(x, y);
    }

    /** The URL of the map's descriptor. */
    public String getPath() {
        return path;
    }

    /** Whether each tile has a .loc file beside it. */
    public boolean hasLocationFiles() {
        return locationFiles;
    }

    public TileScheme getTileScheme() {
        return scheme;
    }

    public KeyRecord getMapKey() {
        return key;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public int[] toMapCoords(GeoPoint point) {
        return toPixel(point);
    }
}
