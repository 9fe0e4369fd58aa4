package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Maths on map coordinates, and sorting.
 */
public class Geometry {
    public static double log(double x) {
        return Math.log(x);
    }

    public static double exp(double x) {
        return Math.exp(x);
    }

    public static double atan(double x) {
        return Math.atan(x);
    }

    public static double acos(double x) {
        return Math.acos(x);
    }

    /** The squared distance between two points. */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        // Squared so callers can compare without a root; a difference beyond 46340 overflows int.
        return dx * dx + dy * dy;
    }

    /** The value limited to a cosine's range, -1 to 1. */
    public static double clamp(double value) {
        return Math.max(-1.0, Math.min(1.0, value));
    }

    /** Copies source into target from the index on, sorted by the comparator. */
    public static void sort(Object[] source, Object[] target, int from, Comparator comparator) {
        // source is left as it is; target needs room for from + source.length, or arraycopy
        // throws.
        Object[] sorted = source.clone();
        Arrays.sort(sorted, comparator);
        System.arraycopy(sorted, 0, target, from, sorted.length);
    }
}
