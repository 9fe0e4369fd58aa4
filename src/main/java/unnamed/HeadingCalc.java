package unnamed;

/**
 * Headings and projections on the map plane (y grows downwards).
 */
public class HeadingCalc {
    /** The heading from (x1, y1) to (x2, y2): 0 up (north), 90 right (east). */
    public static int compute(int x1, int y1, int x2, int y2) {
        // Arguments are swapped and y is flipped so that up is 0: a point to the left gives -90
        // and one below gives 180, so results lie in -180..180.
        return (int) Math.round(Math.toDegrees(Math.atan2(x2 - x1, y1 - y2)));
    }

    /** The point of the segment a-b nearest (x, y), into result[0] and result[1]. */
    public static void snapTo(int x, int y, TrackPoint a, TrackPoint b, int[] result) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double length = dx * dx + dy * dy;
        // A zero-length segment snaps to a; clamping t keeps the point between a and b.
        double t = length == 0 ? 0 : ((x - a.x) * dx + (y - a.y) * dy) / length;
        t = Math.max(0, Math.min(1, t));
        result[0] = (int) Math.round(a.x + t * dx);
        result[1] = (int) Math.round(a.y + t * dy);
    }
}
