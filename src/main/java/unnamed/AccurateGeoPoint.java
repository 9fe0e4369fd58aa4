package unnamed;

public class AccurateGeoPoint extends Coordinates {

    private float horizontalAccuracy;

    private float verticalAccuracy;

    /**
     * Negative accuracies are skipped here, leaving 0, while the setters throw on them. For
     * example, -1 yields 0 here but throws from setHorizontalAccuracy. Both accept 0.
     */
    public AccurateGeoPoint(float latitude, float longitude, float altitude, float horizontalAccuracy2, float verticalAccuracy2) {
        super(latitude, longitude, altitude);
        if (horizontalAccuracy2 >= 0.0f) {
            setHorizontalAccuracy(horizontalAccuracy2);
        }
        if (verticalAccuracy2 >= 0.0f) {
            setVerticalAccuracy(verticalAccuracy2);
        }
    }

    public float getHorizontalAccuracy() {
        return this.horizontalAccuracy;
    }

    public float getVerticalAccuracy() {
        return this.verticalAccuracy;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy2) {
        if (horizontalAccuracy2 >= 0.0f) {
            this.horizontalAccuracy = horizontalAccuracy2;
            return;
        }
        throw new IllegalArgumentException("Horizontal accuracy has to be larger than 0, it was set to: " + horizontalAccuracy2);
    }

    public void setVerticalAccuracy(float verticalAccuracy2) {
        if (verticalAccuracy2 >= 0.0f) {
            this.verticalAccuracy = verticalAccuracy2;
            return;
        }
        throw new IllegalArgumentException("Vertical accuracy has to be larger than 0, it was set to: " + verticalAccuracy2);
    }
}
