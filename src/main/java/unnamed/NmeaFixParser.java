/*
 * Turns one raw location into a dispatched fix off the listener thread. The constructor builds the
 * basic fix immediately, and run, executed later by the Dispatcher, enriches it from NMEA
 * sentences. run then updates the owner's lastFix and noFixCount and sends the result, or the last
 * known fix, through the shared provider instance.
 */
package unnamed;

import java.util.Date;
import java.util.StringTokenizer;

class NmeaFixParser implements Runnable {
  final Jsr179Provider owner;
  
    private Fix fix;
    private String nmeaSentence;
    
    public NmeaFixParser( Jsr179Provider owner, AppLocation rawFix ) {
	this.owner = owner;
	fix = null;
	nmeaSentence = null;
	if( rawFix != null ) {
	    fix = owner.buildFix( rawFix );
	    
	    // The fix is kept only when it has a quality grade or the raw satellite count equals the
	    // given constant; the NMEA text is read only for kept fixes.
	    if( fix != null && 
		( fix.getFixQuality() != -1 ||
		  rawFix.getSatelliteCount() == 131072 ) ) {
		nmeaSentence = rawFix.getExtraAsString( "application/X-jsr179-location-nmea" );
	    } else {
		fix = null;
	    }
	}
    }
    
    @Override
    public void run() {
	if( fix != null ) {
		try {
		    if (nmeaSentence != null && nmeaSentence.length() > 10) {
                        Logger.debug( nmeaSentence );
			// Sentences are split on '$'; texts of 10 characters or fewer are skipped.
			final StringTokenizer tokens =
			    new StringTokenizer( nmeaSentence, "$" );
	    
			final String[] nmeaTokenz = new String[tokens.countTokens()];
            
			for( int i = 0; tokens.hasMoreTokens(); i++ ) {
			    nmeaTokenz[i] = tokens.nextToken();
			}
			
			NmeaFix nmeaFix = owner.nmeaParser.parse( nmeaTokenz );
			
			if( fix != null && nmeaFix != null ) {
			    fix = owner.mergeFix( fix, nmeaFix );
			}
		    }
		} catch( Exception e ) {
			// Any parsing failure discards the fix, so this update counts as a miss.
			Logger.log( "ERROR:", e );
			fix = null;
		} 
		
		if( Logger.isEnabled() ) {
		    Logger.debug( TimeFormat.format( new Date() ) + " LOC: " + fix );
		}
		
		// A plain fix that follows an NMEA one is merged into that earlier NmeaFix, which keeps
		// its NMEA values wherever the new fix has none.
		if( fix != null && !( fix instanceof NmeaFix ) && owner.lastFix instanceof NmeaFix ) {
		    fix = owner.mergeFix( fix, (NmeaFix) owner.lastFix );
		}
	    }
	    
	    if( fix != null ) {
		owner.noFixCount = 0;
		
		// processFix runs only for a new fix object; a fix merged into the stored NmeaFix is that
		// same object, so it is not altitude-processed twice.
		if( owner.lastFix != fix ) {
		    owner.lastFix = fix;
		    LocationProvider.instance.processFix( fix );
		}
		
		Angles.record( fix );
		LocationProvider.instance.dispatchFix( fix );
	    } else {
		// Each miss re-sends the previous fix; the 11th miss in a row takes the count past 10 and
		// clears lastFix.
		owner.noFixCount++;
		if( owner.noFixCount > 10 ) {
		    owner.noFixCount = 0;
		    owner.lastFix = null;
		}
		
		LocationProvider.instance.dispatchFix( owner.lastFix );
	    }
    }
    
}
