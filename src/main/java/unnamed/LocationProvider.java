/*
 * Base class for position sources. It owns the start/stop bookkeeping, the listener registries,
 * altitude post-processing of fixes and the settings that drive them, while subclasses supply
 * startProvider, stopProvider, getProviderState and getLastFix. Only one provider lives at a time,
 * in the static instance: getInstance reads the "gps source" setting into a mode, and
 * createProvider replaces the instance, moving its status listeners, when that mode changes.
 * Events flow through notifyListeners, which updates sounds, pings position listeners and then
 * calls each status listener with a fix, or with null for pure state changes. start and stop
 * briefly force the reported state through stateOverride, so listeners see the requested or
 * invalid state during that notification.
 */
package unnamed;

import java.util.Vector;

/**
 * Abstrakte Klasse zur Beschreibung des Interfaces zu den verschiedenen
 * Positionsdatenquellen (JSR179, NMEA).
 */
public abstract class LocationProvider implements SettingListener, ListenerRegistry {
   
    /**
     * Mode of the current instance, one of the MODE_ constants; createProvider compares against it
     * to decide whether to rebuild.
     */
    public static int mode = 0;
    private static long lastBlinkTime;
    /**
     * Last state handled by updateMode, kept to detect transitions for sounds.
     */
    private static long lastMode;
    /**
     * When false, initProvider reads the source setting again; reset and the source-setting
     * listener clear it.
     */
    protected static boolean initialized;
    /**
     * Offset added to each filtered altitude; onSettingChanged keeps it strictly between -100 and
     * 100.
     */
    protected static int altitudeAdjustment = 0;
    
    /**
     * Holds StatusListener objects sorted by descending priority. It also serves as the lock for
     * registration and for the subclass stop path.
     */
    protected Vector locationListeners = new Vector();
    private boolean active;
    /**
     * Derived from the "alt_values" choice and remapped so that 2 always means the elevation-model
     * choice; processFix takes the altitude from the screen only in mode 2.
     */
    protected int altitudeMode;
    /**
     * Based on options: local filtering for gps altitudes
     */
    private AltitudeFilter altitudeFilter;
    /**
     * -1 means no override; any other value makes getState report it instead of the subclass
     * state.
     */
    private int stateOverride = -1;
    /**
     * Holds PositionListener objects in registration order; each one is pinged on every
     * notification.
     */
    private Vector statusListeners = new Vector();
    public static LocationProvider instance = null;
  

    /**
     * Provider-spezifisches Enden des Listenings.
     */
    protected abstract void stopProvider();

    /**
     * Provider-spezifisches Starten des Listenings.
     * 
     * @param sleepTime Sleep time
     */
    protected abstract void startProvider(int sleepTime);

    /**
     * Prüft den Status des Providers.
     */
    public void checkState() {
    }

    /**
     * Stop listening to position updates.
     */
    public void stop() {
        // A stop while inactive does nothing. The provider is stopped first, then listeners are
        // told STATE_INVALID, and the finally block clears the override even if a notification
        // throws.
        if( active ) {
            active = false;
            
            stopProvider();

            try {
                stateOverride = STATE_INVALID;
                notifyProvider( this );
            } finally {
                stateOverride = -1;
            }
        }
    }

    /**
     * Start receiving position updates.
     */
    public void start( int sleepTime, int state ) {
        // Listeners hear the requested state before the provider starts. active is set only after
        // startProvider returns, so a start that throws leaves the provider inactive and a later
        // start can retry.
        if( !active ) {
            try {
                stateOverride = state;
                notifyProvider( this );
            } finally {
                stateOverride = -1;
            }
            
            startProvider( sleepTime );
            active = true;
            // Counts only starts that completed.
            Statistics.getInstance().fixCount++;
        }
    }

    /** Whether position updates are on (start until stop). */
    public boolean isActive() {
        return active;
    }

    public void startDefault( int sleepTime ) {
        // 5 is the value of STATE_DEMO.
        start( sleepTime, 5 );
    }

    public int getState() {
        return stateOverride != -1 ? stateOverride : getProviderState();
    }
    
    //compass & angle recording stuff:
    
    public boolean usesOrientation() {
        return false;
    }
    
    public boolean hasListener() {
        return false;
    }
    
    /**
     * configure if the compass gets used. The Method tries to acquire the compass.
     * @param enable
     * @return false if no compass hardware was found.
     */
    public boolean setCompassEnabled( boolean enable ) {
        return false;
    }
    
    /**
     * Locks or unlocks the compass heading.
     * @param enable 
     * @return false if no compass hardware was found.
     */
    public boolean setHeadingEnabled( boolean enable ) {
        return false;
    }
 
    /**
     * Stops the instance, drops its listeners and clears it; with initialized false, the next
     * getInstance reads the source setting again.
     */
    public static void reset() {
        initialized = false;
        if( instance != null ) {
            instance.stop();
            if( instance.locationListeners != null ) {
                instance.locationListeners.removeAllElements();
            }
            instance = null;
        }
    }
    
    /**
     * initProvider works out the mode anew until it is initialized; createProvider is handed that
     * mode while the one in use is still recorded, so a changed mode makes a new provider.
     */
    public static LocationProvider getInstance() {
        int current = mode;
        initProvider();
        int wanted = mode;
        mode = current;
        return createProvider( wanted );
    }


    public static LocationProvider createProvider( int mode ) {
        Vector oldListeners = null;
        
        // enforce a new LocationProvider instance when the mode changes
        // move the listeners to the new provider
        if( instance != null && LocationProvider.mode != mode ) {
            instance.stop();
            oldListeners = instance.locationListeners;
            instance = null;
        }

        if( instance == null ) {
            LocationProvider.mode = mode;
            initialized = true;
            // A mode outside the four cases leaves instance null, so null is returned while
            // initialized stays true.
            switch( LocationProvider.mode ) {
                case LocationProvider.MODE_JSR: {
                    instance = new DefaultGpsReceiver();
                    LocationProvider.mode = LocationProvider.MODE_JSR;
                    break;
                }
                
                case LocationProvider.MODE_JSR_NOKIA: {
                    try {
                        // Loaded reflectively; any failure, including a missing class, is rethrown
                        // unchecked.
                        Class jsrLoc = Class.forName( "unnamed.Jsr179Provider" );
                        instance = (LocationProvider) jsrLoc.newInstance();
                    } catch( Throwable tw ) {
                        throw LocationProvider.<RuntimeException>throwUnchecked( tw );
                    }
                    LocationProvider.mode = LocationProvider.MODE_JSR_NOKIA;
                    break;
                }

                case LocationProvider.MODE_NMEA: {
                    // Replays a file from the app folder: gps.trk when it exists, otherwise
                    // gps.txt.
                    String file = Platform.getCurrent().getFolder( "app" ) + "gps.trk";
                    
                    if( !FileTask.exists( file ) ) {
                        file = Platform.getCurrent().getFolder( "app" ) + "gps.txt";
                    }

                    instance = new DefaultGpsReceiver( file, false );
                    LocationProvider.mode = LocationProvider.MODE_NMEA;
                    break;
                }
                
                case LocationProvider.MODE_BLUETOOTH: {
                    instance = new DefaultGpsReceiver( "comm:AT5;baudrate=9600", true );
                    break;
                }
            }

            if( instance != null ) {
                // Old listeners are carried over only when the new instance starts with none of
                // its own.
                if( oldListeners != null && instance.locationListeners.size() == 0 ) {
                    instance.locationListeners = oldListeners;
                }

                // Each new instance registers its settings and applies their current values at
                // once, so altitude adjustment, coordinate format, altitude source and filter are
                // in force before the first fix.
                Config.getInstance().register( "alt_adjustment", "" + DeviceInfo.getInstance().getSignal(), new Setting( 72, Setting.NUMBER, 2, Strings.propHeightCorrection, Strings.helpHeightCorrection, null, instance ) );
                instance.onSettingChanged( "alt_adjustment" );
                Config.getInstance().register( "agps", "true", new Setting( 8, Setting.SWITCH, 162, Strings.propAGps, Strings.helpAGps ) );
                Config.getInstance().register( "use orientation", "true", new Setting( 8, Setting.SWITCH, 2, Strings.propUseCompass, Strings.helpUseCompass ) );
                Config.getInstance().register( "coordinate format", "0", new Setting( 8, Setting.TEXT, 2, Strings.propCoordinateFormat, Strings.helpCoordinateFormat, new ChoiceValues( GeoPoint.formats ), instance ) );
                instance.onSettingChanged( "coordinate format" );
                Config.getInstance().register( "alt_values", "0", new Setting( 8, Setting.NUMBER, 2, Strings.propHeightSource, Strings.helpHeightSource, new ChoiceValues( DeviceInfo.getInstance().hasSensor ? new String[] { "GPS", "Luftdruck", "Höhenmodell" } : new String[] { "GPS", "Höhenmodell" } ), instance ) );
                instance.onSettingChanged( "alt_values" );
                Config.getInstance().register( "alt_filter", "1", new Setting( 8, Setting.NUMBER, 2, Strings.propHeightFilter, Strings.helpHeightFilter, new ChoiceValues( new String[] { "Kein Filter", "Leichter Filter", "Starker Filter", "Sehr starker Filter" } ), instance ) );
                instance.onSettingChanged( "alt_filter" );
            }
        }

        return instance;
    }

    public static int getMode() {
        return mode;
    }

    /**
     * Only MODE_NMEA and the raw value 7 count as tracking modes.
     */
    public static boolean isTrackingMode( int mode ) {
        return mode == MODE_NMEA || mode == 7;
    }

    /**
     * Toggle the blinker to every 500 ms.
     */
    public static void toggleBlink() {
        // Flips the shared blinker at most once per 500 ms, and only when a blink is pending. For
        // example, a call 300 ms after the last flip does nothing, while one at 600 ms flips the
        // blinker and clears pending.
        long time = System.currentTimeMillis();
        if( ((time - lastBlinkTime) > 500) && Blinker.pending ) {
            Blinker.on = !Blinker.on;
            Blinker.pending = false;
            lastBlinkTime = time;
        }
    }

    @Override
    public void addStatusListener( final StatusListener list ) {
        // A listener that is already registered is ignored.
        synchronized( locationListeners ) {
            if( !locationListeners.contains( list ) ) {

                // Keep the listeners sorted by descending priority

                int i = 0;
                // The new listener goes before the first entry whose priority is equal or lower,
                // so among equal priorities the newest comes first: adding 3 to [5, 3, 1] gives
                // [5, new 3, 3, 1]. Null entries are passed over.
                for( ; i < locationListeners.size(); i++ ) {
                    final StatusListener next =
                        (StatusListener) locationListeners
                        .elementAt( i );

                    if( next != null && next.getPriority() <= list.getPriority() ) {
                        break;
                    }
                }
                locationListeners.insertElementAt( list, i );
            }
        }
    }

    @Override
    public void removeStatusListener( StatusListener p ) {
        synchronized( locationListeners ) {
            locationListeners.removeElement( p );
        }
    }

    @Override
    public void addPositionListener( final PositionListener listener ) {
        synchronized( statusListeners ) {
            // Appended in registration order; duplicates are ignored.
            if( !statusListeners.contains( listener ) ) {
                statusListeners.addElement( listener );
            }
        }
    }

    @Override
    public void removePositionListener( final PositionListener listener ) {
        synchronized( statusListeners ) {
            statusListeners.removeElement( listener );
        }
    }

    /**
     * Build a altitude out of the screen position activated
     * @param   loc  location object
     * @return true if we mocked an altitude
     */
    private boolean fillAltitude( final Fix loc ) {
        boolean mockedAltitude = true;
        final LocationTracker t = Platform.getCurrent().getLocationTracker();
        final GeoPoint pos = loc.getPosition();
        if( t != null && pos != null ) {
            int[] screenXY = t.toScreenPoint( pos );
            final int y = screenXY[1];
            final float alt = pos.getAltitude();
            // The screen y coordinate replaces the altitude when the fix has none (0 or below) or
            // when the point lies in the top 40 pixels. Only then is true returned, which makes
            // processFix skip filtering and adjustment.
            if( alt <= 0 || y < 40 ) {
                pos.setAltitude( y );
            } else {
                mockedAltitude = false;
            }
        } else {
            mockedAltitude = false;
        }

        return mockedAltitude;
    }

    /**
     * Adjust/filter the altitude of a location
     * @param  loc  location object to adjust altitude
     * @param  add  altitude to add to loc altitude
     */
    private void applyAltitude( final Fix loc, float add ) {
        if( loc != null && loc.hasFix() ) {
            final GeoPoint position = loc.getPosition();
            int alt = (int) position.getAltitude();
            
            final int verticalAccuracy = (int) loc.getVerticalAccuracy();
            // Integer weight for the filter: 100 divided by the vertical accuracy, so 20 gives 5,
            // 30 gives 3 and anything over 100 gives 0; an unknown accuracy of 0 or less uses 1.
            int factor = 1;
            if( verticalAccuracy > 0 ) {
                factor = 100 / verticalAccuracy;
            }
            final AltitudeFilter filter;
            
            // Filter altitude
            if( ( filter = this.altitudeFilter ) != null ) {
                alt = filter.filter( alt, factor );
            }
            // Clamping happens before the adjustment is added, so a negative adjustment can still
            // give a negative result: 0 plus -5 is -5.
            if( alt < 0 ) {
                alt = 0;
            }
            position.setAltitude( alt + add );
        }
    }
    
    /**
     * Called when a new Fix has arrived.
     */
    protected void processFix( final Fix loc ) {
        // In mode 2 a screen-derived altitude is used as it is; otherwise, or when fillAltitude
        // declines, the altitude is filtered and adjusted.
        if( altitudeMode != 2 || !fillAltitude( loc ) ) {
            applyAltitude( loc, altitudeAdjustment );
        }
    }

    public abstract Fix getLastFix();

    /**
     * Re-sends the current last fix, which may be null. Exceptions are only printed, so callers
     * are not interrupted.
     */
    public static void deliverCurrentFix() {
        if( instance != null ) {
            try {
                final Fix l = instance.getLastFix();
                instance.dispatchFix( l );
            } catch( Exception e ) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Reagiert auf Änderungen des GPS-Status
     */
    private void updateMode() {
        final int state = getState();
        // State 4 is ignored entirely and does not update lastMode.
        if( state != 4 ) {
            
            if( state != STATE_SEARCHING ) {
                // Angles.counter restarts whenever the state is not STATE_SEARCHING.
                Angles.counter = 0;
            }
            
            // Sounds play on transitions only: entering STATE_SEARCHING plays the standard sound,
            // and leaving it for STATE_NOFIX or STATE_TRACKING plays the important one.
            if( lastMode != state ) {
                if( state == STATE_SEARCHING ) {
                    SoundManager.instance.standardSound.play();
                } else if( lastMode == STATE_SEARCHING && 
                    ( state == STATE_NOFIX || state == STATE_TRACKING ) ) {
                    SoundManager.instance.importantSound.play();
                }
            }
            lastMode = state;
        }
    }
    

    /**
     * Unlike the status-listener loop, nothing is caught here, so one throwing PositionListener
     * ends the whole notification.
     */
    private void notifyStatusListeners() {
        for( int i = 0; i < statusListeners.size(); i++ ) {
            ( (PositionListener) statusListeners.elementAt( i ) ).onPositionUpdate();
        }
    }
    
    protected void dispatchFix( Fix loc ) {
        notifyListeners( this, loc );
    }

    /**
     * Notify all listeners about a state change of the provider.
     * 
     * @param p The current instance of LocationProvider
     */
    protected void notifyProvider( LocationProvider p ) {
        notifyListeners( p, null );
    }



    /**
     * Send event locationUpdated to all registered locationListeners.
     * 
     * @param p the LocationProvider
     * @param loc not null, if the provider was updated (filled with the
     * location event)
     */
    private void notifyListeners( LocationProvider p, final Fix loc ) {
        // Sounds and position listeners are handled first. Then each status listener's exception
        // is logged and skipped, so the remaining listeners still receive the event; null slots
        // are skipped too.
        updateMode();
        notifyStatusListeners();
        
        StatusListener l = null;

        for( int i = 0; i < locationListeners.size(); i++ ) {
            try {
                l = (StatusListener)  locationListeners.elementAt( i );
                if( l == null ) {
                    continue;
                }
                
                l.onStatusChanged( p, loc );
            } catch( Exception ex ) {
                ex.printStackTrace();
                Logger.log( "Notify LocationListener failed! " + l, ex );
            }
        }
    }

    @Override
    public synchronized void onSettingChanged( String key ) {
        if( key.equals( "alt_adjustment" ) ) {
            int altD = Config.getInstance().getInt( "alt_adjustment" );
            // Values outside -99..99 are ignored and the previous adjustment is kept.
            if( altD < 100 && altD > -100 ) {
                altitudeAdjustment = altD;
            }
        } else if( key.equals( "coordinate format" ) ) {
            GeoPoint.coordinateFormat = GeoPoint.parseFormat( Config.getInstance().get( "coordinate format" ) );
        } else if( key.equals( "alt_values" ) ) {
            altitudeMode = Config.getInstance().getInt( "alt_values" );
            // Without a pressure sensor the choices are GPS and DEM, so DEM is the second one.
            if( altitudeMode == 1 && !DeviceInfo.getInstance().hasSensor ) altitudeMode = 2;
            // Only the barometer choice locks the heading, while GPS and DEM unlock it; with no
            // sensor, case 1 falls through to the DEM case.
            switch( altitudeMode ) {
                case 0: // GPS
                {
                    setHeadingEnabled( false );
                    break;
                }

                case 1: // Barometer
                {
                    if( DeviceInfo.getInstance().hasSensor ) {
                        setHeadingEnabled( true );
                        break;
                    }
                }

                case 2: // DEM
                {
                    setHeadingEnabled( false );
                    break;
                }
            }
        } else if( key.equals( "alt_filter" ) ) {
            // Higher settings pass larger values to AltitudeFilter (10, 30, 100); any other
            // setting keeps the current filter.
            switch( Config.getInstance().getInt( "alt_filter" ) ) {
                case 0: // Keiner
                {
                    altitudeFilter = null;
                    break;
                }
                case 1: // Wenig
                {
                    altitudeFilter = new AltitudeFilter( 10 );
                    break;
                }
                case 3: // Sehr stark
                {
                    altitudeFilter = new AltitudeFilter( 100 );
                    break;
                }
                case 2: // Mittel
                {
                    altitudeFilter = new AltitudeFilter( 30 );
                    break;
                }
            }
        }
    }

    /**
     * A new GPS source takes effect at once: the provider is chosen anew, its listeners move to it,
     * and it runs if the old one ran.
     */
    private static final SettingListener SOURCE_LISTENER = new SettingListener() {
        public void onSettingChanged( String key ) {
            boolean wasActive = instance != null && instance.isActive();
            // Clearing initialized makes getInstance read the setting again and rebuild the
            // provider if the mode changed; a restart uses STATE_SEARCHING and a sleep time of 1.
            initialized = false;
            LocationProvider provider = getInstance();
            if( wasActive && provider != null && !provider.isActive() ) {
                provider.start( 1, STATE_SEARCHING );
            }
        }
    };

    /**
     * Computes mode from the "gps source" setting: 1 gives MODE_JSR and 2 gives MODE_BLUETOOTH.
     * Any other value probes for classes, choosing MODE_JSR_NOKIA when GpsProvider loads, else
     * MODE_JSR when a class named f loads, else MODE_INVALID. Exceptions are logged and leave mode
     * as far as it was set.
     */
    private static void initProvider() {
        if( !initialized ) {
            mode = MODE_INVALID;
            try {
                final boolean isNokia = 
                    System.getProperty( "com.sonyericsson.imei" ) == null;
                // The offered source choices depend on whether the system property is set.
                final ChoiceValues values = new ChoiceValues( isNokia ? Strings.optionsGpsSource : Strings.optionsGpsSourceWithHge );

                Config.getInstance().register( "gps source", "0", new Setting( 72, Setting.NUMBER, DeviceInfo.getInstance().settingsFlags | 2, Strings.propGpsSource, Strings.helpGpsSource, values, SOURCE_LISTENER ) );
                int provider = Config.getInstance().getInt( "gps source" );
                
                // Vendor 5 without a Bluetooth device is forced to the automatic choice.
                if( DeviceInfo.isVendor( 5 ) &&
                    Platform.getCurrent().findDevice( "Bluetooth" ) == null ) {
                    provider = 0;
                }

                if( provider == 1 ) {
                    mode = MODE_JSR;
                } else if( provider == 2 ) {
                    mode = MODE_BLUETOOTH;
                } else {
                    if( mode == MODE_INVALID ) {
                        try {
                            Class.forName( "unnamed.GpsProvider" );
                            mode = MODE_JSR_NOKIA;
                        } catch( Throwable e1 ) {
                            try {
                                Class.forName( "f" );
                                mode = MODE_JSR;
                            } catch( Throwable e ) {
                                mode = MODE_INVALID;
                            }
                        }
                    }

                    // initialized is set here only on the automatic branch; for the fixed choices,
                    // createProvider sets it when it builds an instance.
                    initialized = true;
                }
            } catch( Exception e ) {
                Logger.log( "LocationProvider init", e );
            }
        }
    }

    @Override
    public String toString() {
        return "LocationProvider";
    }
    
    @Override
    public boolean equals( Object obj ) {
        // Equality is by toString; since toString returns a constant here, any two providers that
        // keep this toString compare equal.
        return obj == null ? false : toString().equals( obj.toString() );
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings( "unchecked" )
    protected static <T extends Throwable> RuntimeException throwUnchecked( Throwable thrown ) throws T {
        // The unchecked cast to T lets a checked throwable be thrown without a throws clause. The
        // method always throws, and its RuntimeException return type lets callers write throw
        // throwUnchecked(...).
        throw (T) thrown;
    }

    /**
     * Mode and state constants are separate numbering spaces that reuse values; for example,
     * MODE_JSR_NOKIA and STATE_NOFIX are both 2.
     */
    public static final int MODE_JSR = 0x01;

    public static final int MODE_JSR_NOKIA = 0x02;

    public static final int MODE_NMEA = 0x03;

    public static final int MODE_BLUETOOTH = 0x004;

   
    public static final int STATE_DEMO = 0x05;

    public static final int STATE_NOFIX = 0x02;

    public static final int STATE_SEARCHING = 0x01;

    public static final int STATE_TRACKING = 0x03;
    public static final int STATE_CALIBRATION = 0x06;
    public static final int STATE_INVALID = 0x07;
    public static final int MODE_INVALID = 0x0;
    protected abstract int getProviderState();


}
