package unnamed;

/**
 * Smooths altitudes: a weighted running average, where window is how much past weight the
 * average keeps and weight how much the new altitude counts (more for an accurate fix).
 */
public class AltitudeFilter {
    private final int window;
    private float average;
    private boolean started;

    public AltitudeFilter(int window) {
        this.window = window;
    }

    public int filter(int altitude, int weight) {
        // The first altitude is taken as it is.
        if (!started) {
            average = altitude;
            started = true;
        } else if (weight > 0) {
            // With window 3 and weight 1, an average of 100 and an altitude of 120 give 100 + 20 ×
            // 1/4 = 105. A weight of 0 leaves the average unchanged.
            average += (altitude - average) * weight / (weight + window);
        }
        return Math.round(average);
    }
}
