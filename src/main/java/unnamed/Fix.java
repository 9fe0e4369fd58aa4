package unnamed;

/**
 * One position fix of a location source.
 */
public interface Fix {
    /** Horizontal accuracy in metres; 0 or less when unknown. */
    float getAccuracy();

    float getVerticalAccuracy();

    GeoPoint getPosition();

    /**
     * Callers check this before using the other values; GpsInfoScreen shows only fixes for which
     * it is true.
     */
    boolean hasFix();

    /** Course over ground in degrees. */
    float getCourse();

    /** Speed in metres per second. */
    float getSpeed();

    /** 0 (none) to 4 (best); -1 when not searching. */
    int getFixQuality();

    /** Satellites used, or -1 when unknown. */
    int getSatellites();

    int getFixState();
}
