package unnamed;

/**
 * Turns the coordinates of a location source into a WGS-84 point; Android reports WGS-84, so
 * the values stay as they are.
 */
public class CoordinateConverter {
    private final Coordinates coordinates;

    public CoordinateConverter(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public Coordinates toPoint() {
        // Returns a new point on each call, so the caller may change it without touching the
        // source.
        return new Coordinates(coordinates.getLatitude(), coordinates.getLongitude(), coordinates.getAltitude());
    }
}
