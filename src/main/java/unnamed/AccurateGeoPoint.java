/*
 * A Coordinates point that also carries horizontal and vertical accuracy values, each kept at zero
 * or above.
 */
package unnamed;

public class AccurateGeoPoint extends Coordinates {

    private float horizontalAccuracy;

    private float verticalAccuracy;

    public AccurateGeoPoint(float latitude, float longitude, float altitude, float horizontalAccuracy, float verticalAccuracy) {
        super(latitude, longitude, altitude);
        // A negative accuracy given here is skipped, not rejected, so the field keeps its default
        // of 0; only the setters throw.
        if (horizontalAccuracy >= 0.0f) {
            setHorizontalAccuracy(horizontalAccuracy);
        }
        if (verticalAccuracy >= 0.0f) {
            setVerticalAccuracy(verticalAccuracy);
        }
    }

    public float getHorizontalAccuracy() {
        return this.horizontalAccuracy;
    }

    public float getVerticalAccuracy() {
        return this.verticalAccuracy;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        // NaN also fails this comparison, so it throws like a negative value; exactly 0 is
        // accepted.
        if (horizontalAccuracy >= 0.0f) {
            this.horizontalAccuracy = horizontalAccuracy;
            return;
        }
        throw new IllegalArgumentException("Horizontal accuracy has to be larger than 0, it was set to: " + horizontalAccuracy);
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        if (verticalAccuracy >= 0.0f) {
            this.verticalAccuracy = verticalAccuracy;
            return;
        }
        throw new IllegalArgumentException("Vertical accuracy has to be larger than 0, it was set to: " + verticalAccuracy);
    }
}
