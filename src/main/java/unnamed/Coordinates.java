/*
 * Stores a latitude, longitude and altitude, checking the first two each time they are set, and
 * computes the distance and the initial bearing to another point. Distance comes from the
 * platform's distanceBetween, written into a shared one-element buffer. Bearing comes from an
 * iterative ellipsoid solution that repeats until the longitude term settles.
 */
package unnamed;

public class Coordinates {

    /**
     * Shared by every instance as the output array for distanceBetween, which writes the distance
     * into element 0.
     */
    private static float[] resultBuffer = new float[1];

    private float latitude;

    private float longitude;

    private float altitude;

    public Coordinates(float latitude, float longitude, float altitude) {
        setLatitude(latitude);
        setLongitude(longitude);
        // Altitude is not range-checked, so any float is stored.
        this.altitude = altitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setLatitude(float latitude) {
        RangeCheck.checkRange(latitude, -90.0f, 90.0f, "Latitude out of range [-90.0, 90]: ");
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        RangeCheck.checkRange(longitude, -180.0f, 180.0f, "Longitude out of range [-180.0, 180): ");
        // checkRange lets 180 through, so it is rejected here, while -180 is accepted; this gives
        // the half-open range [-180, 180).
        if (longitude != 180.0f) {
            this.longitude = longitude;
            return;
        }
        throw new IllegalArgumentException("Longtitude out of range [-180.0, 180): " + longitude);
    }

    public float distanceTo(Coordinates point) {
        // The platform's static distanceBetween is reached through AppLocation, and the result is
        // in meters.
        AppLocation.distanceBetween(latitude, longitude, point.latitude, point.longitude, resultBuffer);
        return resultBuffer[0];
    }

    public float getBearingTo(Coordinates location) {
        return computeBearing(location);
    }

    // Vincenty-style iteration on the WGS-84 ellipsoid; returns the initial bearing in degrees.
    public float computeBearing(Coordinates target) {
        double f = getLatitude();
        double psiF = getLongitude();
        double f2 = target.getLatitude();
        double psiT = target.getLongitude();
        // 0.01745329252 is pi/180, which converts degrees to radians.
        double L_1 = 0.01745329252 * psiF;
        double L_n = 0.01745329252 * f;
        double L_2 = psiT * 0.01745329252;
        double L_no = f2 * 0.01745329252;
        // Tangents of the reduced latitudes: tan U = (1 - f) tan(latitude), where 0.99664... is 1
        // - f for the WGS-84 flattening 0.00335... used below.
        double U_1 = 0.9966471893352525 * Math.sin(L_n) / Math.cos(L_n);
        double U_2 = 0.9966471893352525 * Math.sin(L_no) / Math.cos(L_no);
        // cos U = 1/sqrt(1 + tan² U), and sin U = cos U · tan U.
        double cos_U_1 = 1.0 / Math.sqrt(1.0 + U_1 * U_1);
        double sin_U_1 = cos_U_1 * U_1;
        double cos_U_2 = 1.0 / Math.sqrt(1.0 + U_2 * U_2);
        double cos_U_1_U_2 = cos_U_1 * cos_U_2;
        double cos_U_1_sin_U_2 = cos_U_1_U_2 * U_2;
        double sin_U_1_U_2 = cos_U_1_sin_U_2 * U_1;
        // lambda starts as the plain longitude difference and is refined on each pass.
        double lam = L_2 - L_1;
        while (true) {
            double sin_lam = Math.sin(lam);
            double cos_lam = Math.cos(lam);
            double x = cos_U_2 * sin_lam;
            double y = cos_U_1_sin_U_2 - sin_U_1 * cos_U_2 * cos_lam;
            double sin_sigma = Math.sqrt(x * x + y * y);
            double cos_sigma = cos_lam * cos_U_1_U_2 + sin_U_1_U_2;
            double sigma = Math.atan2(sin_sigma, cos_sigma);
            double sin_alpha = sin_lam * cos_U_1_U_2 / sin_sigma;
            double cos_squared_alpha = 1.0 + -sin_alpha * sin_alpha;
            double cos_2sigma_m = sin_U_1_U_2 + sin_U_1_U_2;
            // The division by cos²α is done only when cos²α is positive, which avoids dividing by
            // zero on equatorial lines.
            if (cos_squared_alpha > 0.0) {
                cos_2sigma_m = -cos_2sigma_m / cos_squared_alpha + cos_sigma;
            }
            double c = cos_squared_alpha * ((-3.0 * cos_squared_alpha + 4.0) * 0.0033528106647474805 + 4.0)
                    * 0.0033528106647474805 / 16.0;
            double nextLam = ((cos_2sigma_m + cos_sigma * (cos_2sigma_m * cos_2sigma_m * 2.0 - 1.0) * c)
                    * sin_sigma * c + sigma) * sin_alpha * (1.0 - c) * 0.0033528106647474805 + L_2 - L_1;
            // The solution counts as converged once lambda moves by at most 1e-12 radians between
            // passes.
            if (Math.abs(lam - nextLam) <= 1.0e-12) {
                // atan2 gives the initial azimuth in radians; it is converted to degrees and moved
                // from (-180, 180] into [0, 360), so -90 becomes 270.
                double alpha1 = Math.atan2(x, y) / 0.01745329252;
                if (alpha1 < 0.0) {
                    alpha1 += 360.0;
                }
                // From a pole the answer is fixed: 180 (south) from the north pole and 0 (north)
                // from the south pole.
                if (f == 90.0) {
                    alpha1 = 180.0;
                } else if (f == -90.0) {
                    alpha1 = 0.0;
                }
                return (float) alpha1;
            }
            lam = nextLam;
        }
    }
}
