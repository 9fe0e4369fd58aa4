package unnamed;

/**
 * A geographic position: latitude and longitude in degrees (WGS-84) and altitude in metres.
 */
public class GeoPoint {
    private double latitude;
    private double longitude;
    private float altitude;

    public GeoPoint(double latitude, double longitude, float altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAltitude() {
        return altitude;
    }
}
