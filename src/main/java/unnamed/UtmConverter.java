/*
 * Converts both ways between latitude/longitude and UTM zone, easting and northing, using
 * transverse Mercator series with scale factor K0 and a false easting of 500 km. Both directions
 * look up the ellipsoid's radius and eccentricity squared by index. toUtm adds a false northing of
 * 10,000 km in the south, and fromUtm takes it off only when told the point is south. The returned
 * UtmPoint does not record the hemisphere, so callers must keep it themselves.
 */
package unnamed;

/**
 * Converts between geographic coordinates and UTM on an ellipsoid of Ellipsoids.
 */
public class UtmConverter {
    private static final double K0 = 0.9996;

    /** The UTM position in the zone that the longitude lies in. */
    public static UtmPoint toUtm(int ellipsoid, float lat, float lon) {
        // Zones are 6° bands counted from -180°: lon 7.448 gives floor(187.448 / 6) = 31, so zone
        // 32; lon 180 gives 60 % 60 + 1 = 1.
        return toUtm(ellipsoid, lat, lon, (int) Math.floor((lon + 180) / 6) % 60 + 1);
    }

    /** The UTM position in the given zone. */
    public static UtmPoint toUtm(int ellipsoid, double lat, double lon, int zone) {
        Ellipsoid e = Ellipsoids.getEllipsoid(ellipsoid);
        double a = e.radius;
        double e2 = e.eccentricitySquared;
        double ep2 = e2 / (1 - e2);
        double phi = Math.toRadians(lat);
        // The zone's central meridian: zone 32 gives 31 * 6 - 180 + 3 = 9°.
        double lambda0 = Math.toRadians((zone - 1) * 6 - 180 + 3);
        double n = a / Math.sqrt(1 - e2 * Math.sin(phi) * Math.sin(phi));
        double t = Math.tan(phi) * Math.tan(phi);
        double c = ep2 * Math.cos(phi) * Math.cos(phi);
        double aa = Math.cos(phi) * (Math.toRadians(lon) - lambda0);
        // m is the meridian arc length from the equator to the latitude, written as a series in
        // e2.
        double m = a * ((1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256) * phi
                - (3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2 * e2 * e2 / 1024) * Math.sin(2 * phi)
                + (15 * e2 * e2 / 256 + 45 * e2 * e2 * e2 / 1024) * Math.sin(4 * phi)
                - (35 * e2 * e2 * e2 / 3072) * Math.sin(6 * phi));
        // aa is the longitude difference from the central meridian, scaled by cos(phi); the false
        // easting keeps eastings positive on both sides of the meridian.
        double easting = K0 * n * (aa + (1 - t + c) * aa * aa * aa / 6
                + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(aa, 5) / 120) + 500000.0;
        double northing = K0 * (m + n * Math.tan(phi) * (aa * aa / 2 + (5 - t + 9 * c + 4 * c * c) * Math.pow(aa, 4) / 24
                + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(aa, 6) / 720));
        // The test is on the latitude alone, so the zone passed in does not change the hemisphere.
        if (lat < 0) {
            northing += 10000000.0;
        }
        return new UtmPoint(zone, easting, northing);
    }

    /** The latitude and longitude of a UTM position; south tells the southern hemisphere. */
    public static double[] fromUtm(int ellipsoid, int zone, double easting, double northing, boolean south) {
        Ellipsoid e = Ellipsoids.getEllipsoid(ellipsoid);
        double a = e.radius;
        double e2 = e.eccentricitySquared;
        double ep2 = e2 / (1 - e2);
        double e1 = (1 - Math.sqrt(1 - e2)) / (1 + Math.sqrt(1 - e2));
        double x = easting - 500000.0;
        // The false easting and, for the south, the false northing are undone first, so x and y
        // count from the central meridian and the equator.
        double y = south ? northing - 10000000.0 : northing;
        double m = y / K0;
        double mu = m / (a * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256));
        // phi1 is the footpoint latitude, the latitude whose meridian arc equals m, found from the
        // rectifying latitude mu.
        double phi1 = mu + (3 * e1 / 2 - 27 * e1 * e1 * e1 / 32) * Math.sin(2 * mu)
                + (21 * e1 * e1 / 16 - 55 * Math.pow(e1, 4) / 32) * Math.sin(4 * mu)
                + (151 * e1 * e1 * e1 / 96) * Math.sin(6 * mu);
        double n1 = a / Math.sqrt(1 - e2 * Math.sin(phi1) * Math.sin(phi1));
        double t1 = Math.tan(phi1) * Math.tan(phi1);
        double c1 = ep2 * Math.cos(phi1) * Math.cos(phi1);
        double r1 = a * (1 - e2) / Math.pow(1 - e2 * Math.sin(phi1) * Math.sin(phi1), 1.5);
        double d = x / (n1 * K0);
        double lat = phi1 - (n1 * Math.tan(phi1) / r1) * (d * d / 2
                - (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * Math.pow(d, 4) / 24
                + (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * Math.pow(d, 6) / 720);
        double lon = (d - (1 + 2 * t1 + c1) * d * d * d / 6
                + (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * Math.pow(d, 5) / 120) / Math.cos(phi1);
        // The longitude offset is added to the same central meridian that toUtm uses for the zone,
        // and both angles come back in degrees.
        return new double[] { Math.toDegrees(lat), (zone - 1) * 6 - 180 + 3 + Math.toDegrees(lon) };
    }
}
