/*
 * Runs after GpsProvider.attach queues it, to tear down or set up location updates for the
 * provider's attached listener. Stopping removes GPS and network updates and the status listener,
 * unregisters both sensors and detaches the listener. Starting re-registers the listener for GPS
 * updates, adds network updates to fallbackListener when the criteria allow cost and the network
 * provider is on, and adds the GpsStatus listener.
 */
package unnamed;

class ProviderToggleTask implements Runnable {

    final boolean stopping;

    /**
     * The GpsProvider registered as the GpsStatus listener; attach passes the same object as
     * owner.
     */
    final GpsProvider listener;

    final GpsProvider owner;

    ProviderToggleTask(GpsProvider gpsProvider, boolean stopping, GpsProvider provider) {
        this.owner = gpsProvider;
        this.stopping = stopping;
        this.listener = provider;
    }

    @Override
    public void run() {
        if (this.stopping) {
            if (this.owner.locationManager != null) {
                this.owner.locationManager.removeUpdates(this.owner.listener);
                if (this.owner.listener != null)
                    this.owner.locationManager.removeUpdates(this.owner.listener.fallbackListener);
                this.owner.networkActive = false;
                try {
                this.owner.locationManager.removeGpsStatusListener(this.listener);
            } catch (UnsupportedOperationException e) {
                // Android 11 and later serve no GpsStatus; the fixes' "satellites" extra counts them.
            }
            }
            // Sensors are unregistered before listener is cleared, because setOn and setLocked
            // read listener.gpsSource.
            this.owner.setOn(false);
            this.owner.setLocked(false);
            // With listener null, getState reports 3 and later starts are skipped until attach
            // supplies a new listener.
            this.owner.listener = null;
        } else if (this.owner.listener != null) {
            // Earlier updates are removed first, so repeated starts do not register the same
            // listener twice.
            this.owner.locationManager.removeUpdates(this.owner.listener);
            this.owner.locationManager.removeUpdates(this.owner.listener.fallbackListener);
            this.owner.locationManager.requestLocationUpdates(this.owner.provider, this.owner.updateIntervalMs, 0.0f, this.owner.listener);
            // networkActive records that network updates were added, so updateSatellites can
            // remove them once more than 3 satellites are counted.
            if (this.owner.criteria.allowsCost() && this.owner.locationManager.isProviderEnabled("network")) {
                this.owner.locationManager.requestLocationUpdates("network", this.owner.updateIntervalMs, 0.0f, this.owner.listener.fallbackListener);
                this.owner.networkActive = true;
            }
            try {
                this.owner.locationManager.addGpsStatusListener(this.listener);
            } catch (UnsupportedOperationException e) {
                // Android 11 and later send no GpsStatus events: the updates have started, and
                // the fixes' "satellites" extra counts the satellites.
                this.listener.onGpsStatusChanged(1);
            }
        }
    }
}
