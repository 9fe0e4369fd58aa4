package unnamed;

/**
 * A map layer's placement of positions, with the licence key of its content and whether it is
 * open to all.
 */
public interface MapProjection {
    /** The key of the map's content; no key bytes for a map that needs no licence. */
    KeyRecord getMapKey();

    /**
     * Whether all zoom levels are open without a licence.
     */
    boolean isUnlocked();

    /** The position's pixel on the layer. */
    int[] toMapCoords(GeoPoint point);
}
