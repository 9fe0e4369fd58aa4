/*
 * Holds one rectangle in map coordinates, together with the checker that owns it; the bounds are
 * compared inclusively by BoxRouteChecker.
 */
package unnamed;

class BoundingBox {
    /**
     * Stored at construction and not read in this class.
     */
    final BoxRouteChecker owner;
    public int minX, minY;
    public int maxX, maxY;

    public BoundingBox(BoxRouteChecker checker, int left, int top, int right, int bottom)
    {
        owner = checker;
        minX = left;
        minY = top;
        maxX = right;
        maxY = bottom;
    }
}
