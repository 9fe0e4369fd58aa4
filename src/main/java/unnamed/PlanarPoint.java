package unnamed;

/**
 * A point in the plane.
 */
public class PlanarPoint {
    public final float x;
    public final float y;

    public PlanarPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The distance from this point to the other. */
    public float distance(PlanarPoint other) {
        float dx = other.x - x;
        float dy = other.y - y;
        // E.g. from (0, 0) to (3, 4) is 5.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public boolean equals(Object o) {
        // Exact float comparison, with no tolerance.
        return o instanceof PlanarPoint && ((PlanarPoint) o).x == x && ((PlanarPoint) o).y == y;
    }

    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }
}
