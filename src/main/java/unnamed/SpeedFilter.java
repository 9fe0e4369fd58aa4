package unnamed;

/**
 * Rejects a speed (km/h) that jumps too far above the last accepted one to be real.
 */
public class SpeedFilter implements ValueFilter {
    private float last = -1;

    /**
     * true marks a value as rejected; the first value is checked only against 400.
     */
    public boolean accept(GeoPoint p) {
        return false;
    }

    public boolean accept(int value) {
        return accept((float) value);
    }

    public boolean accept(float value) {
        // With last at 10, anything above 50 is rejected.
        if (value > 400 || last >= 0 && value > last * 3 + 20) {
            // A rejected value does not become the new last, so one spike can't raise the limit.
            return true;
        }
        last = value;
        return false;
    }
}
