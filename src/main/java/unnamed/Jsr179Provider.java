/*
 * Adapts a platform GpsProvider to the LocationProvider contract. startProvider creates or
 * reattaches the GpsProvider together with a ProviderListener, which feeds each raw update back
 * into this object. buildFix turns raw fixes into LocationFix objects, which are optionally
 * enriched from NMEA sentences through the shared nmeaParser and mergeFix, then sent out through
 * the shared LocationProvider instance. fixState, retryCount, noFixCount and lastFix are package
 * fields written by ProviderListener and NmeaFixParser, so the three classes share one mutable
 * state per provider. stopProvider detaches and drops the GpsProvider, listener and compass, and a
 * later startProvider builds them anew.
 */
package unnamed;

/**
 * An implementation of <code>LocationProvider</code> for use with
 * a JSR179 location API capable device. 
 *
 */
public class Jsr179Provider extends LocationProvider implements Runnable {
	
    /**
     * Consecutive raw updates without a usable GPS fix, counted by ProviderListener. It is reset
     * to 0 on start, on a good fix and after the third miss.
     */
    public int retryCount;
    GpsProvider provider;
    Toggleable compass;
    PlatformLocationListener listener;
    /**
     * Consecutive NmeaFixParser runs that produced no fix; once it passes 10, lastFix is dropped.
     */
    int noFixCount;
    /**
     * Whether the state seen by the previous checkState call was STATE_SEARCHING.
     */
    private boolean wasActive = false;
    /**
     * Most recent fix dispatched by NmeaFixParser. It is re-sent while updates give no fix, and a
     * stored NmeaFix is the base into which later non-NMEA fixes are merged.
     */
    Fix lastFix;
    private AccurateGeoPoint lastPosition;
    private boolean useProviderState;
    /**
     * Reported by getProviderState unless useProviderState is set. It is STATE_TRACKING while
     * stopped, STATE_NOFIX right after start, and is rewritten by ProviderListener on each update.
     */
    int fixState = STATE_TRACKING;
    private boolean compassEnabled;
    NmeaParser nmeaParser = new NmeaParser();
    /**
     * Decides between criteria-based creation in startProvider and the raw course in buildFix;
     * startProvider clears it when only the default provider could be created.
     */
    private boolean useSystemProvider;

    public Jsr179Provider() {
        // Decided once per instance from whether the system property is set.
        useSystemProvider = System.getProperty( "com.sonyericsson.imei" ) == null;
    }
    
    @Override
    public boolean setCompassEnabled( boolean enable ) {
	// Without a detected compass this returns false, the base-class answer for missing hardware;
	// setHeadingEnabled below follows the same rule.
	return compass == null ? false : compass.setOn(enable);
    }
    
    @Override
    public boolean setHeadingEnabled( boolean enable ) {
	return compass == null ? false : compass.setLocked(enable);
    }
    
    @Override
    public void checkState() {
        // Edge detection: the warning fires only on the call where the state moves away from
        // STATE_SEARCHING. For example, SEARCHING followed by NOFIX warns once, and further NOFIX
        // calls stay silent.
        boolean changed = getState() == STATE_SEARCHING;

        if( !changed && wasActive ) {
            wasActive = false;
            showCompassWarning();
        }
        
        wasActive = changed;
    }
    
    /**
     * Shows at most one toast, checked in order: compass off, then not locked, then hidden.
     * Nothing is shown when there is no compass or all three checks pass.
     */
    private void showCompassWarning() {
        if( compass != null ) {
            if( !compass.isOn() ) {
                MessageDialogs.showToast(Strings.titleCompass, Strings.msgCompassOff, false);
            } else if( !compass.isLocked() ) {
                MessageDialogs.showToast(Strings.titleCompass, Strings.msgCompassUnlocked, false);
            } else if( compass.isHidden() ) {
                MessageDialogs.showToast(Strings.titleCompass, Strings.msgCompassHidden, false);
            }
        }
    }
    
    /**
     * The compass is the GpsProvider itself when it also implements Toggleable, and the warning
     * check runs right after detection.
     */
    private void detectCompass() {
	if( provider != null && provider instanceof Toggleable ) {
	    compass = (Toggleable) provider;
	    showCompassWarning();
	}
    }

    @Override
    protected int getProviderState() {
        GpsProvider l = provider;
        // With no provider the state is STATE_TRACKING.
        return l == null ? STATE_TRACKING : useProviderState ? l.getState() : fixState;
    }

    @Override
    public Fix getLastFix() {
        // The field is copied to a local so that stopProvider clearing it concurrently cannot
        // change it mid-call. Only GPS fixes are built, and each one is altitude-processed before
        // it is returned.
        final GpsProvider p = provider;
        Fix out = null;
        if( p != null ) {
            final AppLocation rawFix = p.getLastGpsFix();
            if( rawFix != null && rawFix.isGpsFix() ) {
                out = buildFix( rawFix );

                // Filter altitudes
                LocationProvider.instance.processFix( out );
            }
        }

        return out;
    }

    @Override
    public boolean usesOrientation() {
	boolean use = false;
	try {
	    // Any failure reading the setting counts as false.
	    use = Config.getInstance().getBoolean( "use orientation" );
	} catch (Exception e) {}
	return use;
    }
    
    @Override
    public boolean hasListener() {
	return listener != null;
    }

    /**
     * The first start builds criteria, listener and provider; later starts only reattach the
     * existing listener.
     */
    @Override
    protected void startProvider( int sleepTime ) {
        retryCount = 0;
        if( provider == null ) {
	    Orientation heading;
	    // Orientation is flagged true only when direction pointer is not 4 and compass is 0.
	    if (4 != Config.getInstance().getInt( "direction pointer" ) &&
		Config.getInstance().getInt( "compass" )  == 0) {
		heading = new Orientation( 0F, true, 0F, 0F );
	    } else {
		heading = new Orientation( 0F, false, 0F, 0F );
	    }
	    // Criteria are applied only on the criteria-based path: cost follows the agps setting,
	    // speed and altitude are required, and a device flag sets the power level.
	    LocationCriteria crit = new LocationCriteria();

            listener = new ProviderListener( this );
	
            if( useSystemProvider ) {
                crit.setCostAllowed( Config.getInstance().getBoolean( "agps" ) );
                crit.setSpeedRequired( true );
                crit.setAltitudeRequired( true );
                if( DeviceInfo.getInstance().hasFlag( 2 ) ) {
                    crit.setPowerLevel( 0x03 );
                }
		
		provider = GpsProvider.create( crit );
		detectCompass();
            }

            // Fallback when criteria creation is skipped or yields nothing: a provider is
            // requested without criteria, and from then on buildFix no longer reads the raw
            // course.
            if( provider == null ) {
                provider = GpsProvider.create( null );
		detectCompass();
		useSystemProvider = false;
            }

            // throwUnchecked rethrows the checked Exception unchanged, so start never reaches the
            // point where it marks the provider active.
            if( provider == null ) {
                throw LocationProvider.<RuntimeException>throwUnchecked( new Exception( "No LocationProvider found!" ) );
            } else {
		provider.attach( listener, 1, -1, -1 );
		fixState = STATE_NOFIX;
		// Reapplies the heading lock for the current altitude source now that a compass may exist.
		onSettingChanged( "alt_values" );
		compassEnabled = heading != null && !Orientation.unavailable;
            }
        } else {
            provider.attach( listener, 1, -1, -1 );

            // On restart a fixState of STATE_TRACKING left by stop is reset to STATE_NOFIX; other states are
            // kept.
            if( fixState == STATE_TRACKING ) {
                fixState = STATE_NOFIX;
            }
        }
    }

    @Override
    public void run() {
        // Runnable used by ProviderListener after repeated misses; it sends a null fix through the
        // shared instance so listeners see the loss.
        LocationProvider.instance.dispatchFix( (Fix)null );
    }
    

    /**
     * Detaches the listener under the listener lock unless device flag 4 is set; it does nothing
     * before start.
     */
    public void stopReceiver() {
        if( locationListeners != null && provider != null ) {
            synchronized( locationListeners ) {
                if( !DeviceInfo.getInstance().hasFlag( 4 ) ) {
                    provider.attach( null, 0, 0, 0 );
                }
            }
        }
    }
    

    @Override
    protected void stopProvider() {
        // Runs under the locationListeners lock, which stopReceiver takes again; Java monitors are
        // reentrant, so this does not block. Fields are cleared before the null fix is dispatched,
        // so listeners reacting to it see a stopped provider.
        synchronized( locationListeners ) {
            if( provider != null ) {
                stopReceiver();
		provider.attach( null, 0, 0, 0 );
		fixState = STATE_TRACKING;
                listener = null;
                provider = null;
		compass = null;
                LocationProvider.instance.dispatchFix( (Fix)null );
                Platform.reset();
            }
        }
    }

    /**
     * Returns the NMEA fix, modified in place. Position always comes from loc, while course, speed
     * and accuracy from loc replace the NMEA values only when valid. Example: a loc with course 0
     * and speed 2.5 keeps the NMEA course but takes speed 2.5.
     */
    Fix mergeFix( final Fix loc, final NmeaFix nmeaFix ) {
        nmeaFix.setPosition( loc.getPosition() );

        final float loc_angle = loc.getCourse();
        final float loc_speed = loc.getSpeed();
        final float loc_accuracy = loc.getAccuracy();

        if( !Float.isNaN( loc_angle ) && loc_angle > 0F && loc_angle <= 360F ) {
            nmeaFix.setCourse( loc_angle );
        }

        if( !Float.isNaN( loc_speed ) && loc_speed > 0F ) {
            nmeaFix.setSpeed( loc_speed );
        }

        if( !Float.isNaN( loc_accuracy ) && loc_accuracy > 0F ) {
            nmeaFix.setAccuracy( loc_accuracy );
        }

        return nmeaFix;
    }

    /**
     * Returns null for rejected positions; lastPosition is updated only for accepted ones.
     */
    Fix buildFix(AppLocation rawFix) {
        Fix loc = null;

        final AccurateGeoPoint coords = rawFix.toGeoFix();
        final double lat = coords.getLatitude();
        final double lon = coords.getLongitude();

        // Positions within 0.1 degrees of zero in both latitude and longitude are treated as
        // invalid and give null.
        if( !( ( lat < 0.1 && lat > -0.1 ) && ( lon < 0.1 && lon > -0.1 ) ) ) {
            
            final String sat = rawFix.getExtraAsString("satellites");
            // -1 marks an unknown count when the extra is missing or not an integer; LocationFix
            // then grades by accuracy alone.
            int satCount = -1;
            if( sat != null ) {
                try {
                    satCount = Integer.parseInt( sat );
                } catch( Exception e ) { }
            }
            
            final GeoPoint wgsPoint =
                new GeoPoint( new CoordinateConverter(coords).toPoint() );

            // -1 marks "no course" whenever the default provider is in use.
            float angle = -1f;
            if( useSystemProvider ) {
                angle = rawFix.getCourse();
            }
            
            final float speed = rawFix.getSpeed();
            final float horizontal = coords.getHorizontalAccuracy();
            final float vertical = coords.getVerticalAccuracy();
            // NaN accuracies become 0, which LocationFix.getFixQuality treats as no accuracy.
            final float realH = Float.isNaN( horizontal ) ? 0f : horizontal;
            final float realV = Float.isNaN( vertical ) ? 0f : vertical;
            lastPosition = coords;
            // The raw satellite count goes into the last argument, which LocationFix stores as its
            // fixState.
            loc = new LocationFix(this, realH, realV, wgsPoint, angle, speed, satCount, rawFix.getSatelliteCount() );
        }

        return loc;
    }
}
