/*
 * Maps separate horizontal and vertical accuracy settings, and a combined motion setting, onto the
 * platform Criteria, which keeps a single accuracy value.
 */
package unnamed;

import android.location.Criteria;

public class LocationCriteria extends Criteria {

    public boolean allowsCost() {
        return super.isCostAllowed();
    }

    @Override
    public int getVerticalAccuracy() {
        return super.getAccuracy();
    }

    @Override
    public int getHorizontalAccuracy() {
        return super.getAccuracy();
    }

    @Override
    public boolean isAltitudeRequired() {
        return super.isAltitudeRequired();
    }

    /**
     * Both accuracy setters write the same platform accuracy, so the last call wins for both
     * getters: horizontal 1 followed by vertical 2 makes both read 2.
     */
    @Override
    public void setHorizontalAccuracy(int accuracy) {
        super.setAccuracy(accuracy);
    }

    @Override
    public void setVerticalAccuracy(int accuracy) {
        super.setAccuracy(accuracy);
    }

    public void setPowerLevel(int level) {
        super.setPowerRequirement(level);
    }

    @Override
    public void setCostAllowed(boolean allowed) {
        super.setCostAllowed(allowed);
    }

    /**
     * Motion turns speed and bearing on or off together.
     */
    public void setMotionRequired(boolean needed) {
        super.setSpeedRequired(needed);
        super.setBearingRequired(needed);
    }

    @Override
    public void setAltitudeRequired(boolean needed) {
        super.setAltitudeRequired(needed);
    }
}
