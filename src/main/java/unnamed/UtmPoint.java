package unnamed;

/**
 * A position in UTM: zone, easting and northing in metres (northing below the equator counts
 * from 10,000 km).
 */
public class UtmPoint {
    public int zone;
    public double easting;
    /**
     * For southern points this already includes the 10,000,000 m offset.
     */
    public double northing;

    public UtmPoint(int zone, double easting, double northing) {
        this.zone = zone;
        this.easting = easting;
        this.northing = northing;
    }
}
