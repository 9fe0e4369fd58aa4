/*
 * accept returns true once count values in a row have had a magnitude under the threshold; any
 * other value ends the run.
 */
package unnamed;

/**
 * Rejects values below the threshold once count of them came in a row.
 */
public class ThresholdFilter implements ValueFilter {
    private final float threshold;
    private final int count;
    private int below;

    public ThresholdFilter(float threshold, int count) {
        this.threshold = threshold;
        this.count = count;
    }

    public ThresholdFilter(int threshold, int count) {
        this((float) threshold, count);
    }

    public boolean accept(GeoPoint p) {
        return false;
    }

    public boolean accept(int value) {
        return accept((float) value);
    }

    public boolean accept(float value) {
        // With threshold 2 and count 3, the values -1, 0.5 and 1.5 return false, false, true, and
        // a following 5 sets below back to 0.
        below = Math.abs(value) < threshold ? below + 1 : 0;
        return below >= count;
    }
}
