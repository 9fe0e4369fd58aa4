package unnamed;

abstract class BaseItem {
    /**
     * Whether the licence allows showing the map position x, y at the zoom level.
     */
    protected abstract boolean handleEvent(MapProjection proj, int zoom, int x, int y);

    protected abstract String getName();
}
