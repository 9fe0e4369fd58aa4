/*
 * Owns the LocationManager requests for one attached PlatformLocationListener and turns GPS
 * status, orientation and pressure events into state changes and fix deliveries on that listener.
 * attach links the listener in both directions and queues a ProviderToggleTask that starts or
 * stops GPS and network updates, while setOn and setLocked register the orientation and pressure
 * sensors. The listener's state field is shared: this class writes it on GPS status events and
 * reads it in getState and getLastGpsFix, and the listener changes it as fixes arrive. Network
 * fixes get a fixed satellite count of 131072.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;

import javax.microedition.midlet.MIDlet;

/**
 * Drives GPS and network location updates for one PlatformLocationListener, and reads the orientation and
 * pressure sensors for heading and altitude.
 */
public class GpsProvider implements SensorEventListener, GpsStatus.Listener, Toggleable {

    LocationManager locationManager;

    /**
     * Provider name for the main updates, set to "gps" by the constructor.
     */
    String provider;

    LocationCriteria criteria;

    /**
     * Most recent platform Location, written by the getLast* methods and by the listener's
     * onLocationChanged; onSensorChanged reads its speed.
     */
    Location lastLocation;

    /**
     * Satellites used in the fix, taken from GpsStatus or from the "satellites" extra of incoming
     * fixes.
     */
    int satelliteCount;

    /**
     * True while network updates go to the listener's fallbackListener; cleared whenever they are
     * removed.
     */
    boolean networkActive;

    PlatformLocationListener listener;

    /**
     * Interval for requestLocationUpdates, in milliseconds.
     */
    long updateIntervalMs = 500;

    /**
     * Counts satellite-status events so that only every third one is processed.
     */
    int statusTicks;

    /**
     * Set by the listener: true when fixes carry no satellite count, so the count has to come from
     * GpsStatus.
     */
    boolean useGpsStatus;

    GpsStatus gpsStatus;

    Orientation orientation;

    SensorManager sensorManager;

    /**
     * Pressure altitude in meters, or 0 when no barometer is registered; a positive value replaces
     * the altitude of delivered fixes.
     */
    float altitude;

    boolean altimeterRegistered;

    /**
     * Last computed azimuth, stored on every orientation event, even when nothing is delivered.
     */
    int heading;

    public GpsProvider(LocationCriteria criteria) {
        if (this.locationManager == null) {
            this.locationManager = (LocationManager) MIDlet.getCurrent().getSystemService("location");
        }
        if (criteria == null) {
            criteria = new LocationCriteria();
        }
        this.criteria = criteria;
        if (this.provider == null) {
            this.provider = "gps";
        }
        // Uses the process-wide Orientation, which is created on first use.
        this.orientation = Orientation.getInstance();
    }

    @Override
    public boolean isOn() {
        // On means the GPS provider is enabled in the system settings.
        return this.locationManager.isProviderEnabled(this.provider);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onGpsStatusChanged(int event) {
        AppLocation location;
        if (this.listener != null) {
            // Event codes follow GpsStatus: 1 started, 2 stopped, 3 first fix, 4 satellite status.
            switch (event) {
                case 1:
                    // Started sets state 2 and stopped sets state 3, both with a null fix; a first
                    // fix sets state 1 and delivers the last GPS fix.
                    this.listener.state = 2;
                    this.listener.deliverFix(this, null);
                    return;
                case 2:
                    this.listener.state = 3;
                    this.listener.deliverFix(this, null);
                    return;
                case 3:
                    this.listener.state = 1;
                    this.listener.deliverFix(this, getLastGpsFix());
                    return;
                case 4:
                    // Events are processed only at ticks 0, 3, 6 and so on, but the counter grows
                    // on every event.
                    if (this.statusTicks % 3 == 0) {
                        if (this.useGpsStatus) {
                            // getGpsStatus refills the object passed in; only satellites used in
                            // the fix are counted.
                            this.gpsStatus = this.locationManager.getGpsStatus(this.gpsStatus);
                            if (this.gpsStatus != null) {
                                int satCount = 0;
                                for (GpsSatellite satellite : this.gpsStatus.getSatellites()) {
                                    satCount = satellite.usedInFix() ? satCount + 1 : satCount;
                                }
                                this.satelliteCount = satCount;
                            }
                        } else if (this.satelliteCount <= 0 && (location = getLastNetworkFix()) != null && 20000 > System.currentTimeMillis() - location.getTime()) {
                            // Reached only without GpsStatus polling and while no satellites are
                            // counted: a network fix under 20 seconds old is delivered instead.
                            this.listener.deliverFix(this, location);
                        }
                    }
                    this.statusTicks++;
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float val;
        if (event.values != null) {
            // Type 3 is the orientation sensor and type 6 is the pressure sensor.
            switch (event.sensor.getType()) {
                case 3:
                    // The azimuth is shifted by MIDlet.getRotation() and reduced modulo 360, e.g. 350 + 20
                    // gives 10.
                    int i = (((int) event.values[0]) + MIDlet.getRotation()) % 360;
                    // Stored only with a listener attached and when Angles.difference between the
                    // stored and new azimuth is above 0.
                    if (!(this.listener == null || Angles.difference((int) this.orientation.azimuth, i) <= 0)) {
                        this.orientation.azimuth = i;
                        this.orientation.pitch = event.values[1];
                        this.orientation.roll = event.values[2];
                        // A heading-only delivery (both arguments null) is sent unless the
                        // listener has a fix (state 1) and the last location moves at 1 m/s or
                        // more.
                        if (this.listener.state != 1 || this.lastLocation == null || this.lastLocation.getSpeed() < 1.0f) {
                            this.listener.deliverFix(null, null);
                        }
                    }
                    this.heading = i;
                    return;
                case 6:
                    if (this.altimeterRegistered) {
                        // 1013.25 hPa is standard sea-level pressure; getAltitude converts the
                        // reading into meters relative to it.
                        val = SensorManager.getAltitude(1013.25f, event.values[0]);
                    } else {
                        val = 0.0f;
                    }
                    this.altitude = val;
                    return;
                default:
                    return;
            }
        }
    }

    public static GpsProvider create(LocationCriteria criteria) {
        return new GpsProvider(criteria);
    }

    public int getState() {
        // Without a listener the state reads as 3, the same value a stopped event sets.
        return this.listener != null ? this.listener.state : 3;
    }

    private void scheduleUpdates(GpsProvider provider, boolean stop) {
        // The start or stop work is queued through MainApp.invokeLater instead of running here.
        MainApp.invokeLater(new ProviderToggleTask(this, stop, provider));
    }

    public void attach(PlatformLocationListener tracker, int interval, int barWidth, int exitThreshold) {
        boolean stop;
        // Stopping happens only when tracker is null and a listener is already attached; a null
        // tracker with no listener queues a start, which the task skips because listener is null.
        if (tracker != null || this.listener == null) {
            stop = false;
        } else {
            stop = true;
        }
        if (tracker != null) {
            this.listener = tracker;
            this.listener.gpsSource = this;
        }
        // interval counts 500 ms steps, so 2 gives 1000 ms.
        this.updateIntervalMs = (long) (interval * 500);
        scheduleUpdates(this, stop);
    }

    public void restartUpdates() {
        // Queues a ProviderRestartTask, which re-requests GPS updates and re-adds the status
        // listener but leaves network updates alone.
        MainApp.invokeLater(new ProviderRestartTask(this, this));
    }

    @Override
    public boolean setOn(boolean on) {
        try {
            if (on) {
                // The orientation sensor is registered only while Orientation.unavailable is set,
                // and not again once it is registered with a sensor manager present.
                if (Orientation.unavailable) {
                    if (!Orientation.registered || this.sensorManager == null) {
                        if (this.sensorManager == null) {
                            this.sensorManager = (SensorManager) MIDlet.getCurrent().getSystemService("sensor");
                        }
                        // Registration goes through listener.gpsSource, so a listener must be
                        // attached; if none is, the access throws, the catch below absorbs it, and
                        // the method returns the current registered flag.
                        if (!(this.sensorManager == null || this.listener.gpsSource == null)) {
                            // Rate 3 is the normal sensor delay.
                            Orientation.registered = this.sensorManager.registerListener(this.listener.gpsSource, this.sensorManager.getDefaultSensor(3), 3);
                        }
                    }
                }
            } else {
                if (!(this.sensorManager == null || this.listener.gpsSource == null)) {
                    this.sensorManager.unregisterListener(this.listener.gpsSource, this.sensorManager.getDefaultSensor(3));
                }
                Orientation.registered = false;
            }
        } catch (Exception e) {
        }
        // Returns the shared Orientation.registered flag, so an exception leaves whatever value
        // the flag already had.
        return Orientation.registered;
    }

    @Override
    public boolean setLocked(boolean enable) {
        try {
            // Cleared first, so a failed registration or any exception reports false.
            this.altimeterRegistered = false;
            if (enable) {
                if (this.sensorManager == null) {
                    this.sensorManager = (SensorManager) MIDlet.getCurrent().getSystemService("sensor");
                }
                if (!(this.sensorManager == null || this.listener.gpsSource == null)) {
                    this.altimeterRegistered = this.sensorManager.registerListener(this.listener.gpsSource, this.sensorManager.getDefaultSensor(6), 3);
                }
            } else {
                if (!(this.sensorManager == null || this.listener.gpsSource == null)) {
                    this.sensorManager.unregisterListener(this.listener.gpsSource, this.sensorManager.getDefaultSensor(6));
                }
                // At 0, the fix paths keep the platform altitude, because only positive values
                // replace it.
                this.altitude = 0.0f;
            }
        } catch (Exception e) {
        }
        return this.altimeterRegistered;
    }

    public AppLocation getLastGpsFix() {
        AppLocation loc = null;
        this.lastLocation = this.locationManager.getLastKnownLocation("gps");
        if (this.lastLocation != null) {
            // The fix counts as GPS only while state is 1; otherwise the last network fix is
            // returned, which may be null.
            AppLocation loc2 = new AppLocation(this.lastLocation, getState() == 1);
            if (this.altitude > 0.0f) {
                loc2.setAltitude(this.altitude);
            }
            loc = !loc2.isGpsFix() ? getLastNetworkFix() : loc2;
        }
        return loc;
    }

    public AppLocation getLastNetworkFix() {
        // Returns null unless the criteria allow cost and the network provider is enabled.
        if (!this.criteria.allowsCost() || !this.locationManager.isProviderEnabled("network")) {
            return null;
        }
        this.lastLocation = this.locationManager.getLastKnownLocation("network");
        AppLocation loc = null;
        if (this.lastLocation != null) {
            // gpsFix is passed as true for network fixes as well.
            loc = new AppLocation(this.lastLocation, true);
            if (this.altitude > 0.0f) {
                loc.setAltitude(this.altitude);
            }
            // PlatformLocationListener sets the same fixed count, 131072, on network fixes.
            loc.setSatelliteCount(131072);
        }
        return loc;
    }
}
