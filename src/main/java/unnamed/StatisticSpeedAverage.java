/*
 * Reports average speed in one of two modes. While value is -3000000 it averages speed samples in
 * a buffer. Once value holds a route speed, all getters report that value instead. When the
 * manager is busy and no speed has been set yet, the current route's tracker speed is taken once.
 * Otherwise, each positive active speed either takes a start or end route's speed or adds a sample
 * to the buffer.
 */
package unnamed;

/**
 * Calculate the average speed
 *
 */
public class StatisticSpeedAverage extends StatisticValue
{
	public static int speedAverageKey = -3000000;
	private static String titleKey = Strings.statAverageSpeed;
	private static String descriptionKey = Strings.helpAverageSpeed;
	
	private AverageBuffer speedAverageBuffer = null;

	private int speedKeyIndex = -3000000;
	private StatisticManager statisticsSource = null;

	/** 
	 * default constructor
	 * @param key of this statistic to chain
	 */
	public StatisticSpeedAverage(int key)
	{
		super(key, titleKey, descriptionKey, 10, "statistic_speed_avg.png");
		speedAverageKey = key;
		
		speedAverageBuffer = new AverageBuffer(18000); //init with 5 hours and one every second
		
		statisticsSource = StatisticManagerImpl.getInstance();
		
		speedKeyIndex = StatisticSpeed.speedKey;
		
		if(speedAverageKey < speedKeyIndex)
		{
			Logger.fatal("EEROR: StatisticValue has a dependence to another value but has a false position in the vector! : "+titleKey);
		}
	}

	@Override
	public void update(Fix pointData, int fixNumber)
	{
		StatisticManager mgr = StatisticManagerImpl.getInstance();
		Router router = Platform.getCurrent().getRouter();
		
		if (!mgr.isIdle() && (value == -3000000))
		{
			Track preparedRoute = router.getCurrentRoute();
			if (preparedRoute != null)
			{
				value = (int)preparedRoute.tracker.getSpeed(false);
				// The early return skips fireChanged for this update.
				return;
			}
		}

		if (statisticsSource.getStatistic(speedKeyIndex).isActive()
				&& (statisticsSource.getStatistic(speedKeyIndex).getFloatValue() > 0))
		{
			Track route = router.getStartRoute();
			if(route == null)
			{
				route = router.getEndRoute();
			}
			
			if(route != null)
			{
				value = (int)route.tracker.getSpeed(false);
			}
			else
			{
				speedAverageBuffer.add(statisticsSource.getStatistic(speedKeyIndex).getFloatValue());
			}
		}
	    fireChanged();
	}

	@Override
	public String getFormattedValue()
	{
	    int tmpValue;
		String amountValueStr = "0.0";
		
		if (value == -3000000)
		{
		    synchronized (speedAverageBuffer) 
		    {		    
		        // The average is cut to one decimal: 12.37 becomes 123 and is shown as "12.3".
		        tmpValue = (int)(speedAverageBuffer.average()*10f);
		        if (tmpValue > 0)
		        {
		        	amountValueStr = String.valueOf((float)(tmpValue)/10f);
		        }
		    }
		}
		else
		{
		    if(value > 0)
		    {
		        // Route values are whole numbers because value is an int, so 12 is shown as
		        // "12.0".
		        amountValueStr = String.valueOf(((float)value));
		    }
		}
		return amountValueStr;
	}

	@Override
	public int getValue()
	{
		if(value == -3000000)
		{
		    // In buffer mode this returns the average of the samples.
		    return (int) speedAverageBuffer.average();
		}
		else
		{	
    		return value;
		}
	}
	
	@Override
	public float getFloatValue()
	{
		if(value == -3000000)
		{
		    return speedAverageBuffer.average();
		}
		else
		{
			return value;
		}
	}

	@Override
	public void reset()
	{
		super.reset();
		speedAverageBuffer.reset();
	}
}
