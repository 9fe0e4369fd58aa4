/*
 * Receives raw updates from the GpsProvider for one Jsr179Provider and decides for each update
 * whether to parse it, wait, or report loss of fix. It writes the owner's retryCount and fixState
 * directly and hands the actual parsing to NmeaFixParser on the Dispatcher.
 */
package unnamed;

class ProviderListener extends PlatformLocationListener {

    final Jsr179Provider owner;

    ProviderListener( final Jsr179Provider owner ) {
        this.owner = owner;
    }

    @Override
    public void deliverFix( GpsProvider l, AppLocation rawFix ) {
        AccurateGeoPoint loc = null;

        if( LocationProvider.instance != null ) {
            LocationProvider.toggleBlink();

            // Compass-recording failures are ignored so that they cannot block fix handling.
            try {
                if( Angles.isEnabled() ) {
                    Angles.record( Orientation.getInstance().getAzimuth() );
                }
            } catch( Exception e ) {
            }

            if( rawFix != null ) {
                try {
                    loc = rawFix.toGeoFix();
                } catch( Exception e ) {
                }

                // A usable GPS fix resets the retry counter. fixState is set before the parser is
                // built, because the parser's quality check depends on it.
                if( loc != null && rawFix.isGpsFix() ) {
                    owner.retryCount = 0;
                    owner.fixState =
                        rawFix.getSatelliteCount() == 131072
                            ? 4
                            : 1;
                    Dispatcher.execute( new NmeaFixParser( owner, rawFix ) );
                } else if( owner.retryCount < 2 ) {
                    owner.retryCount++;
                    try {
                        Thread.sleep( 10 );
                    } catch( Exception e ) {
                    }
                } else if( LocationProvider.instance != null ) {
                    owner.retryCount = 0;
                    owner.fixState = LocationProvider.STATE_NOFIX;
                    // Posts the shared instance to the dispatcher; the cast fails if that instance
                    // is not a Jsr179Provider.
                    Dispatcher.execute( (Jsr179Provider) LocationProvider.instance );
                }
            } else if( l == null ) {
                // A null raw fix is a pure state event; with no source GpsProvider, listeners
                // receive null as the provider.
                LocationProvider.instance.notifyProvider( (LocationProvider) null );
            } else if( LocationProvider.instance != null ) {
                LocationProvider.instance.notifyProvider( LocationProvider.instance );
            }

        } else if( owner.provider != null ) {
            // When no provider instance exists any more, the owner is torn down as stopProvider
            // does, but without dispatching a null fix.
            owner.provider.attach( null, 0, 0, 0 );
            owner.fixState = LocationProvider.STATE_TRACKING;
            owner.listener = null;
            owner.provider = null;
            owner.compass = null;
        }
    }

}
