package unnamed;

/**
 * Turns the coordinates of a location source into a WGS-84 point; Android reports WGS-84, so
 * the values stay as they are.
 */
public class CoordinateConverter {
    private final GeoPoint2 coordinates;

    public CoordinateConverter(GeoPoint2 coordinates) {
        this.coordinates = coordinates;
    }

    public GeoPoint2 toPoint() {
        return new GeoPoint2(coordinates.getLatitude(), coordinates.getLongitude(), coordinates.getAltitude());
    }
}
