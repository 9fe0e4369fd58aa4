package unnamed;

/**
 * Told that a tile that was waited for has come.
 */
public interface TileListener {
    /**
     * Carries no tile, so the listener must look up what it waited for.
     */
    void onTileReady();
}
