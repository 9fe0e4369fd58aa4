package unnamed;

/**
 * Re-registers GPS updates with the current updateIntervalMs and leaves the network fallback as it
 * is. Requires an attached listener.
 */
class ProviderRestartTask implements Runnable {

    final GpsProvider owner;

    final GpsProvider listener;

    ProviderRestartTask(GpsProvider gpsProvider, GpsProvider provider) {
        this.owner = gpsProvider;
        this.listener = provider;
    }

    @Override
    public void run() {
        if (this.owner.locationManager != null) {
            this.owner.locationManager.removeUpdates(this.owner.listener);
            this.owner.locationManager.requestLocationUpdates(this.owner.provider, this.owner.updateIntervalMs, 0.0f, this.owner.listener);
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
