/*
 * Receives GPS fixes and status callbacks, keeps a state code shared with its GpsProvider, and
 * passes fixes to the subclass through deliverFix. State 1 is set when satellites are counted, 2
 * when the count drops to zero or the provider is temporarily unavailable, 3 when it is out of
 * service, and 4 when a network fix arrives without a GPS fix. Network fixes come in through
 * fallbackListener. Every path reads gpsSource, so a GpsProvider must be attached before callbacks
 * arrive.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public abstract class PlatformLocationListener implements LocationListener {

    /**
     * The last extras that carried a satellite count; attached to delivered fixes and updated with
     * the resolved count.
     */
    Bundle extras = new Bundle();

    GpsProvider gpsSource;

    public final String satellitesKey = "satellites";

    /**
     * The location gpsSource held before the latest fix, which is the previous fix.
     */
    Location lastLocation;

    /**
     * One per listener; ProviderToggleTask registers it for network updates.
     */
    LocationListener fallbackListener = new ForwardingListener(this);

    int state;

    @Override
    public void onLocationChanged(Location location) {
        AppLocation loc;
        String provider = location.getProvider();
        // Runs first so that satellite counts in this fix's extras can change state before it is
        // read. A GPS fix is handed on below, so the return to state 1 does not hand it on too.
        updateSatellites(location.getExtras(), "network".equals(provider));
        // Read after updateSatellites, so a count in this fix's extras can already have changed
        // it.
        boolean available = state == 1;
        // A network fix is delivered only while there is no GPS fix, and it switches state to 4.
        if ("network".equals(provider)) {
            if (!available) {
                state = 4;
                loc = new AppLocation(location, true, this.extras);
                if (this.gpsSource.altitude > 0.0f) {
                    loc.setAltitude(this.gpsSource.altitude);
                }
                loc.setSatelliteCount(131072);
                deliverFix(this.gpsSource, loc);
            }
        } else {
            // A GPS fix carries gpsFix true only in state 1.
            loc = new AppLocation(location, available, this.extras);
            if (this.gpsSource.altitude > 0.0f) {
                loc.setAltitude(this.gpsSource.altitude);
            }
            deliverFix(this.gpsSource, loc);
        }
        // The provider's previous location moves here before this fix replaces it.
        this.lastLocation = this.gpsSource.lastLocation;
        this.gpsSource.lastLocation = location;
    }

    public void updateSatellites(Bundle extras) {
        updateSatellites(extras, true);
    }

    /** With resend, a return to state 1 hands on the last GPS fix again. */
    void updateSatellites(Bundle extras, boolean resend) {
        int satelliteCount;
        if (extras != null) {
            // -1 means the bundle has no satellites key.
            satelliteCount = extras.getInt("satellites", -1);
            if (satelliteCount != -1) {
                this.extras = extras;
                // A count in the fix's extras takes precedence and turns GpsStatus polling off;
                // without one, polling is turned on.
                this.gpsSource.useGpsStatus = false;
                this.gpsSource.satelliteCount = satelliteCount;
            } else {
                this.gpsSource.useGpsStatus = true;
            }
        } else {
            // With no extras, the count comes from the stored extras, which hold the last value
            // resolved below.
            satelliteCount = this.extras.getInt("satellites", -1);
            this.gpsSource.useGpsStatus = true;
        }
        if (satelliteCount == -1) {
            // Uses the provider's count and writes it into the stored extras, so later fixes carry
            // it.
            satelliteCount = this.gpsSource.satelliteCount;
            this.extras.putInt("satellites", satelliteCount);
        }
        AppLocation loc;
        // Losing every satellite while in state 1 moves to state 2 and sends a null fix.
        if (this.state == 1 && satelliteCount == 0) {
            this.state = 2;
            deliverFix(this.gpsSource, null);
        }
        if ((this.state == 2 || this.state == 4) && satelliteCount > 0) {
            // State is set before getLastGpsFix runs, because that method treats the fix as GPS
            // only in state 1; for example, state 4 with a count of 5 returns to state 1 with a
            // GPS-flagged fix.
            this.state = 1;
            loc = this.gpsSource.getLastGpsFix();
            if (!(this.extras == null || loc == null)) {
                loc.setExtras(this.extras);
            }
            if (this.gpsSource.altitude > 0.0f && loc != null) {
                loc.setAltitude(this.gpsSource.altitude);
            }
            if (resend) {
                deliverFix(this.gpsSource, loc);
            }
        }
        // More than 3 satellites stops the network updates to fallbackListener.
        if (this.gpsSource.networkActive && satelliteCount > 3) {
            this.gpsSource.locationManager.removeUpdates(this.fallbackListener);
            this.gpsSource.networkActive = false;
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        deliverFix(this.gpsSource, null);
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Status codes follow LocationProvider: 0 out of service, 1 temporarily unavailable, 2
        // available.
        switch (status) {
            case 0:
                this.state = 3;
                // Out of service clears the provider's location and delivers nothing.
                this.gpsSource.lastLocation = null;
                return;
            case 1:
                this.state = 2;
                deliverFix(this.gpsSource, null);
                return;
            case 2:
                updateSatellites(extras);
                return;
            default:
                return;
        }
    }

    /**
     * Called with a null provider and a null fix for heading-only updates, and with a null fix
     * when no position is available.
     */
    public abstract void deliverFix(GpsProvider gpsProvider, AppLocation appLocation);
}
