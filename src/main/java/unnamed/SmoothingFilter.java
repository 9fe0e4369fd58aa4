/*
 * Filters altitude readings and returns true for a rejected value. A point first passes a ratio
 * check of altitude change per metre moved. Its altitude is then compared with the running average
 * of the last accepted and rejected values. The allowed band widens with the movement type
 * reported by the statistics manager's filter. Four rejections in a row restart the average from
 * the newest value.
 */
package unnamed;

public class SmoothingFilter extends AbstractFilter implements ValueFilter
{
    /**
     * -333333333 marks a field that has not been set yet. accept(int) tests lastPosition against
     * it to detect the first call.
     */
    private int lastPosition = -333333333;
    private int previousPosition = -333333333;
    private int rejectCount = 0;
    private int threshold = -333333333;
    private int currentType = -333333333;
    private int typeSlow = -333333333;
    private int typeMedium = -333333333;
    private int typeFast = -333333333;
    private long lastTime = -333333333L;
    private long startTime = -333333333L;
    private MovementType movementType = null;
    private AverageBuffer buffer = null;
    private GeoPoint lastSample;

    public SmoothingFilter() {
        buffer = new AverageBuffer( 10 );
        typeSlow = 1;
        typeMedium = 2;
        typeFast = 3;
    }

    /**
     * When there is no earlier sample, the point is compared with itself. The distance is then 0,
     * the ratio becomes 0, and the value is passed on.
     */
    @Override
    public boolean accept( GeoPoint point ) {
        boolean ret = true;
        int position = (int)point.getAltitude();
        if( lastSample == null )
            lastSample = point;
        double distance = point.distanceTo(lastSample);
        double steps = Math.abs(position - lastSample.getAltitude());
        double speedInStepsPerMeter = distance > 0 ? steps / distance : 0;
        // For example, an altitude change of 5 over 10 m gives 0.5, and the altitude goes to
        // accept(int). A change of 15 over 10 m gives 1.5, which is rejected and counted without
        // touching the average buffer.
        if( speedInStepsPerMeter < 1.0d ) {
            lastSample = point;
            ret = accept(position);
        } else {
            rejectCount++;
        }
        return( ret );
    }

    /**
     * Takes int values and filters out statistically too far off values
     * depending on whether currently walking or not.
     *
     * @return true if value is rejected, false if accepted.
     */
    @Override
    public boolean accept(int newValue)
    {
        boolean ret = true;
        lastTime = System.currentTimeMillis();
        int mValue = (int) buffer.average();
        // This seeds the filter on the first call, or whenever the buffer average truncates to 0.
        // A value of -1 is not stored. The seeding call reports the value as rejected (true).
        if( lastPosition == -333333333 || mValue == 0 ) {
            lastPosition = newValue;
            startTime = lastTime;
            if( newValue != -1 ) {
                buffer.add( newValue );
            }
            ret = true;
        } else {
            lastPosition = mValue;
            // The movement type is fetched once and then reused. If it cannot be obtained, the
            // value is rejected and the buffer is left unchanged.
            if( movementType == null ) {
                movementType =
                    ((StatisticManagerImpl)StatisticManagerImpl.getInstance())
                    .getFilter();
                if( movementType == null ) {
                    Logger.debug( "ERROR: "+getClass().getName()+" no instance of MovementType!" );
                    return(true);
                }
            }
            currentType = movementType.getType();
            // Type codes 1, 2 and 3 give half-widths of 12, 14 and 20. Any other code falls back
            // to 12.
            if( currentType == typeSlow ) {
                threshold = 12;
            } else if( currentType == typeMedium ) {
                threshold = 14;
            } else if( currentType == typeFast ) {
                threshold = 20;
            } else {
                threshold = 12;
            }
            // The band is open at both ends. With an average of 100 and threshold 12, the values
            // 89 to 111 are accepted, while 88 and 112 are rejected.
            if( lastPosition - threshold < newValue &&
              newValue < lastPosition + threshold ) {
                buffer.add( newValue );
                rejectCount = 0;
                ret = false;
            } else {
                rejectCount++;
                // On the fourth rejection in a row, the old average is dropped. Because the
                // outlier is then added to the empty buffer, the average restarts from it.
                // Rejected values are always added, so a lasting jump pulls the average along.
                if( rejectCount == 4 ) {
                    buffer.reset();
                    rejectCount = 0;
                }
                buffer.add( newValue );
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Speed values are always reported as rejected.
     */
    @Override
    public boolean accept(float mGpsSpeed) {
        return( true );
    }
}
