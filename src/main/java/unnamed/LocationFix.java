/*
 * Immutable fix built by Jsr179Provider.buildFix from one raw location. It stores accuracy,
 * position, course, speed and satellite count. Its quality grade of 0 to 4 is computed from the
 * owning provider's fixState, which is read live on each call rather than copied.
 */
package unnamed;

class LocationFix implements Fix {
    final float accuracy;
    final float verticalAccuracy;
    final GeoPoint position;
    final float course;
    /**
     * Holds the constructor's fixQuality argument, which buildFix fills with the raw satellite
     * count; getFixState returns it unchanged.
     */
    final int fixState;
    final float speed;
    /**
     * -1 when the raw fix carried no readable satellite count.
     */
    final int satellites;
    final Jsr179Provider provider;

    LocationFix( 
        Jsr179Provider provider, 
        float accuracy,
        float verticalAccuracy, 
        GeoPoint position, 
        float course,
        float speed, 
        int satellites,
        int fixQuality ) {
        this.provider = provider;
        this.accuracy = accuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.position = position;
        this.course = course;
        this.speed = speed;
        this.satellites = satellites;
        this.fixState = fixQuality;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    @Override
    public GeoPoint getPosition() {
        return position;
    }

    /**
     * Always true, because buildFix returns null instead of a fix for rejected positions.
     */
    @Override
    public boolean hasFix() {
        return true;
    }

    @Override
    public float getCourse() {
        return course;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public int getFixQuality() {
        // An accuracy of 0 or less counts as unknown.
        boolean hasAcc = accuracy > 0;

        // Grades run from 4 down to 0 with accuracy thresholds of 50, 150, 300 and 1500, plus
        // satellite minimums when the count is known. Example: accuracy 120 with 4 satellites
        // fails the first test and gives 3; unknown accuracy with 3 satellites passes only the
        // last test and gives 1.
        if( satellites != -1 ) {
            if( provider.fixState == LocationProvider.STATE_SEARCHING ) {
                return ( hasAcc && accuracy < 50 && satellites > 4 )
                    ? 4 
                    : ( hasAcc && accuracy < 150 && satellites > 3 )
                    ? 3 
                    : ( hasAcc && accuracy < 300 && satellites > 2 )
                    ? 2 
                    : ( ( hasAcc && accuracy < 1500 ) || satellites > 2 )
                    ? 1
                    : 0;
            }
        } else {
            if( provider.fixState == LocationProvider.STATE_SEARCHING ) {
                return ( hasAcc && accuracy < 50 )
                    ? 4 
                    : ( hasAcc && accuracy < 150 )
                    ? 3 
                    : ( hasAcc && accuracy < 300 )
                    ? 2 
                    : ( ( hasAcc && accuracy < 1500 ) )
                    ? 1
                    : 0;
            }
        }

        // Returned whenever the provider's current fixState is not STATE_SEARCHING, so the same
        // fix can grade differently at a later call.
        return -1;
    }

    @Override
    public int getSatellites() {
        return satellites;
    }

    @Override
    public int getFixState() {
        return fixState;
    }

    /**
     * The state shown is the provider's current fixState, not this fix's own field.
     */
    @Override
    public String toString() {
        return new StringBuffer()
            .append( "lat=" ).append( position.getLatitude() ).append( ';' )
            .append( "lon=" ).append( position.getLongitude() ).append( ';' )
            .append( "alt=" ).append( position.getAltitude() ).append( ';' )
            .append( "accuracy=" ).append( accuracy ).append( ';' )
            .append( "course=" ).append( course ).append( ';' )
            .append( "speed=" ).append( speed ).append( ';' )
            .append( "satellites=" ).append( satellites ).append( ';' )
            .append( "state=" ).append( provider.fixState ).append( ';' )
            .append( "vertical_accuracy=" ).append( verticalAccuracy )
            .toString();
    }
}
