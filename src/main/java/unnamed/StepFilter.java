package unnamed;

/**
 * Rejects a distance between two fixes too large to be walked or driven (over 1 km).
 */
public class StepFilter implements ValueFilter {
    private static final int MAX_STEP = 1000;

    public boolean accept(GeoPoint p) {
        return false;
    }

    public boolean accept(int value) {
        // true marks the step as rejected: 1001 m is, 1000 m is not.
        return value > MAX_STEP;
    }

    public boolean accept(float value) {
        return value > MAX_STEP;
    }
}
