package unnamed;

/**
 * Where TileMapView takes a layer's tiles from: the layer's folder, locally or, for a map that is
 * only in the map store, in the store (MapStore.getPackMarker() URLs).
 */
public class MapSource {
    final MapLayer layer;
    final String url;
    public final int sourceWidth;
    public final int sourceHeight;
    private final TileSourceInfo info;

    public MapSource(MapLayer layer, String url) {
        this.layer = layer;
        this.url = url;
        int size = layer.scheme.tileSize;
        // Pixels of the whole layer. For example, 4 columns of 256 give 1024.
        sourceWidth = layer.columns * size;
        sourceHeight = layer.rows * size;
        info = new TileSourceInfo(layer.label, layer.zoom, size, layer.columns, layer.rows, layer.zoom, layer.x0, layer.y0);
    }

    public TileSourceInfo getInfo() {
        return info;
    }

    /** The URL of the layer's folder. */
    public String getUrl(boolean current) {
        // current makes no difference; the URL is always the same.
        return url;
    }

    /** Extra HTTP headers for the tiles: none. */
    public String[] getHeaders() {
        // Null, not an empty array.
        return null;
    }
}
