/*
 * Receives network-provider updates for a PlatformLocationListener and passes location and status
 * callbacks to the listener attached to that owner's GpsProvider. Callbacks are dropped when
 * either link is null.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class ForwardingListener implements LocationListener {

    final PlatformLocationListener owner;

    ForwardingListener(PlatformLocationListener tracker) {
        owner = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        // After GpsProvider.attach, gpsSource.listener is the owner itself, so network fixes
        // follow the same onLocationChanged path as GPS fixes.
        if (owner.gpsSource != null && owner.gpsSource.listener != null) {
            owner.gpsSource.listener.onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (owner.gpsSource != null && owner.gpsSource.listener != null) {
            owner.gpsSource.listener.onStatusChanged(provider, status, extras);
        }
    }
}
