/*
 * Holds one position fix that the NMEA parser fills in through package fields and setters, and
 * answers the GpsInformation queries from them. hasFix needs both a position and a nonzero fix
 * quality, while isValid needs the valid flag and a position, so the two can disagree.
 * getFixQuality and getFixState both return their no-fix value whenever hasFix is false.
 */
package unnamed;

/**
 * A fix read from NMEA sentences (or a track file).
 */
public class NmeaFix implements GpsInformation {
    GeoPoint position;
    /**
     * -1 marks an unknown course until an RMC sentence supplies one.
     */
    float course = -1;
    float speed;
    float accuracy;
    float verticalAccuracy;
    /**
     * -1 marks an unknown satellite count.
     */
    int satellites = -1;
    /** GGA fix quality: 0 none, 1 GPS, 2 DGPS. */
    int quality;
    boolean valid;

    public void setPosition(GeoPoint position) {
        this.position = position;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public GeoPoint getPosition() {
        return position;
    }

    public boolean hasFix() {
        return position != null && quality > 0;
    }

    public boolean isValid() {
        return valid && position != null;
    }

    public float getCourse() {
        return course;
    }

    public float getSpeed() {
        return speed;
    }

    /** 0 to 4 by accuracy; 0 without a fix. */
    public int getFixQuality() {
        if (!hasFix()) {
            return 0;
        }
        // An accuracy of 120 m (HDOP 24 at 5 m per unit) gives 3. An accuracy of 0 or less means
        // no HDOP was read, and counts as the worst level, 1.
        return accuracy <= 0 ? 1 : accuracy < 50 ? 4 : accuracy < 150 ? 3 : accuracy < 300 ? 2 : 1;
    }

    public int getSatellites() {
        return satellites;
    }

    public int getFixState() {
        return hasFix() ? LocationProvider.STATE_TRACKING : LocationProvider.STATE_NOFIX;
    }

    public String toString() {
        // Without a position, a single "-" stands in for latitude, longitude and altitude.
        return "lat=" + (position == null ? "-" : position.getLatitude() + ";lon=" + position.getLongitude() + ";alt=" + position.getAltitude())
                + ";speed=" + speed + ";course=" + course + ";satellites=" + satellites + ";quality=" + quality;
    }
}
