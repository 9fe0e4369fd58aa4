package unnamed;

abstract class BaseItem {
    /**
     * Handles an event at x, y for a projection and reports whether it was consumed.
     */
    protected abstract boolean handleEvent(MapProjection proj, int x, int y, int pressed);

    protected abstract String getName();
}
