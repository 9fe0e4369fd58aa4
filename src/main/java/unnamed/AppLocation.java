/*
 * Copies a platform Location and adds a GPS-fix flag and a satellite count, optionally replacing
 * the copied extras, and converts itself into an AccurateGeoPoint.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

public class AppLocation extends Location {

    int satelliteCount;

    boolean gpsFix;

    public AppLocation(Location sysLoc, boolean gpsFix) {
        this(sysLoc, gpsFix, null);
    }

    public AppLocation(Location sysLoc, boolean gpsFix, Bundle extras) {
        super(sysLoc);
        // With a null bundle, the extras copied from sysLoc stay in place.
        if (extras != null) {
            super.setExtras(extras);
        }
        this.gpsFix = gpsFix;
    }

    public boolean isGpsFix() {
        return gpsFix;
    }

    /**
     * Location has one accuracy, so it is used for both horizontal and vertical. Out-of-range
     * coordinates throw in Coordinates.
     */
    public AccurateGeoPoint toGeoFix() {
        return new AccurateGeoPoint((float) getLatitude(), (float) getLongitude(), (float) getAltitude(),
                getAccuracy(), getAccuracy());
    }

    @Override
    public float getSpeed() {
        return super.getSpeed();
    }

    /**
     * The course is the platform bearing, in degrees.
     */
    public float getCourse() {
        return super.getBearing();
    }

    public void setSatelliteCount(int i) {
        satelliteCount = i;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public String getExtraAsString(String key) {
        Bundle extras = super.getExtras();
        // Both a missing bundle and a missing key give null; any other value goes through
        // toString, so an int 7 becomes "7".
        if (extras == null) {
            return null;
        }
        Object value = extras.get(key);
        if (value != null) {
            return value.toString();
        }
        return null;
    }
}
