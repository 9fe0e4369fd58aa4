package unnamed;

/**
 * Where the tiles of a layer lie: square tiles of tileSize pixels, named <x>_<y>.png after their
 * column and row, in the layer's folder <layer> of the map <map>, locally and in the map store.
 */
public class TileScheme {
    public final int tileSize;
    final String map;
    final String layer;

    public TileScheme(int tileSize, String map, String layer) {
        this.tileSize = tileSize;
        this.map = map;
        this.layer = layer;
    }

    /** The tile's path in the map store. */
    public String archivePath(int x, int y) {
        // Map "alps", layer "12", tile 3, 4 gives "alps/12/3_4.png".
        return map + "/" + layer + "/" + x + "_" + y + ".png";
    }

    /** The tile's path under the map's local folder. */
    public String localPath(String root, int x, int y) {
        // The root may come with or without a trailing '/'.
        return TextUtil.ensureSlash(root) + layer + "/" + x + "_" + y + ".png";
    }
}
