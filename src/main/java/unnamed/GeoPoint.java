package unnamed;

/**
 * A geographic position: latitude and longitude in degrees (WGS-84) and altitude in metres,
 * shown in the chosen coordinate format.
 */
public class GeoPoint {
    /** The coordinate formats, as the settings offer them. */
    public static final String[] formats = { "DD.DDDDD", "DD:MM.MMMM", "DD:MM:SS.S", "UTM", "CH1903" };
    /** The format positions are shown in (an index of formats). */
    public static int coordinateFormat;

    double latitudeValue;
    double longitudeValue;
    private float altitude;

    public GeoPoint(double latitude, double longitude, float altitude) {
        this.latitudeValue = latitude;
        this.longitudeValue = longitude;
        this.altitude = altitude;
    }

    public GeoPoint(Coordinates point) {
        this(point.getLatitude(), point.getLongitude(), point.getAltitude());
    }

    public double getLatitude() {
        return latitudeValue;
    }

    public double getLongitude() {
        return longitudeValue;
    }

    /** The latitude, as the x of a box corner. */
    public double getX() {
        return latitudeValue;
    }

    /** The longitude, as the y of a box corner. */
    public double getY() {
        return longitudeValue;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    private Coordinates toCoordinates() {
        // Degrees become float, which at 64 to 128 degrees keeps steps of about 7.6e-6 degrees,
        // under a metre.
        return new Coordinates((float) latitudeValue, (float) longitudeValue, altitude);
    }

    /** The distance in metres. */
    public float distanceTo(GeoPoint point) {
        return toCoordinates().distanceTo(point.toCoordinates());
    }

    /** The initial bearing towards the point in degrees. */
    public float getBearingTo(GeoPoint point) {
        return toCoordinates().getBearingTo(point.toCoordinates());
    }

    /** The index of the format named or numbered by the text; 0 when it is neither. */
    public static int parseFormat(String text) {
        if (text == null) {
            return 0;
        }
        for (int i = 0; i < formats.length; i++) {
            // Names match ignoring case and surrounding blanks: " utm " gives 3.
            if (formats[i].equalsIgnoreCase(text.trim())) {
                return i;
            }
        }
        int index = TextUtil.parseInt(text);
        // A number outside the formats gives 0, as does a name that isn't listed.
        return index >= 0 && index < formats.length ? index : 0;
    }

    /** The position in the format (an index of formats). */
    public String format(int format) {
        String[] fields = fields(format);
        return fields[0] + " " + fields[1] + ", " + fields[2] + " " + fields[3];
    }

    /** Label and value of each coordinate in the chosen format: {label, value, label, value}. */
    public String[] getDisplayFields() {
        return fields(coordinateFormat);
    }

    private String[] fields(int format) {
        // The cases are indices of formats; reordering that array changes what each index shows.
        switch (format) {
            case 1:
                // Labels stay N and E; the sign is carried in the value: -12.5 gives
                // "-12:30.0000".
                return new String[] { "N", minutes(latitudeValue, false), "E", minutes(longitudeValue, false) };
            case 2:
                return new String[] { "N", minutes(latitudeValue, true), "E", minutes(longitudeValue, true) };
            case 3:
                UtmPoint utm = UtmConverter.toUtm(0, (float) latitudeValue, (float) longitudeValue);
                // Easting and northing are cut to whole metres.
                return new String[] { "UTM " + utm.zone + " E", String.valueOf((int) utm.easting), "N", String.valueOf((int) utm.northing) };
            case 4:
                return Ch1903Converter.toChStrings(latitudeValue, longitudeValue);
            default:
                // Format 0 and any unknown index show decimal degrees.
                return new String[] { "N", StringUtil.formatDecimal(latitudeValue, 5), "E", StringUtil.formatDecimal(longitudeValue, 5) };
        }
    }

    private static String minutes(double degrees, boolean withSeconds) {
        double abs = Math.abs(degrees);
        // Split on the absolute value so minutes stay positive for negative degrees: -12.5 gives
        // 12 and 30.
        int d = (int) abs;
        double m = (abs - d) * 60;
        String text = (degrees < 0 ? "-" : "") + d + ":";
        if (!withSeconds) {
            return text + StringUtil.formatDecimal(m, 4);
        }
        int whole = (int) m;
        // Minutes get two digits, degrees don't: 8.5125 gives "8:30:45.0".
        return text + (whole < 10 ? "0" : "") + whole + ":" + StringUtil.formatDecimal((m - whole) * 60, 1);
    }

    public String toString() {
        return format(0);
    }
}
