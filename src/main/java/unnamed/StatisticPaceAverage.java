/*
 * Collects positive pace samples while the pace statistic is active. getValue returns the sample
 * count and getFloatValue returns their average. getFormattedValue ignores the buffer and instead
 * divides the elapsed-time statistic by the distance-from-start statistic.
 */
package unnamed;

/**
 * Calculate the average pace
 *
 */
public class StatisticPaceAverage extends StatisticValue
{
	public static int paceAverageKey = -3000000;
	private static String titleKey = Strings.statAveragePace;
	private static String descriptionKey = Strings.helpAveragePace;
	private StatisticValue paceSource = null;
	
	private AverageBuffer paceAverageBuffer = null;

	/** default constructor */
	public StatisticPaceAverage(int key)
	{
		super(key, titleKey, descriptionKey, "statistic_speed_avg.png");
		paceAverageKey = key;
		paceAverageBuffer = new AverageBuffer(5*60*60); //init with 5 hours and one every second

		// This statistic depends on the pace statistic, so its key must not come before the pace
		// key.
		if(paceAverageKey < StatisticPace.paceKey)
		{
			Logger.error("ERROR: "+getClass().getName()+", current Key is smaller than StatisticValuePace! "+key);
		}
		
		paceSource = StatisticManagerImpl.getInstance().getStatistic(StatisticPace.paceKey);
	}


	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	public void update(Fix locationFix, int fixNumber)
	{
		if(paceSource == null)
		{
			paceSource = StatisticManagerImpl.getInstance().getStatistic(StatisticPace.paceKey);
			
			if(paceSource == null)
			{
				Logger.error("ERROR: "+getClass().getName()+", no StatisticValuePace instance!");
				return;
			}
		}
		
		if (paceSource.isActive() && (paceSource.getFloatValue() > 0))
		{
			// The getters read the buffer under the same lock, so a sample add and a read never
			// overlap.
			synchronized (paceAverageBuffer )
			{
				paceAverageBuffer .add(paceSource.getFloatValue());
			}
		}

		fireChanged();
	}

	@Override
	public int getValue()
	{
		synchronized (paceAverageBuffer)
		{		
			// This is the number of samples held, not a pace.
			return paceAverageBuffer .count();
		}
	}
	
	@Override
	public float getFloatValue()
	{
		synchronized (paceAverageBuffer) 
		{		
			return paceAverageBuffer .average();
		}
	}
	
	@Override
	public String getFormattedValue()
	{
	    int tmpValue;
		String amountValueStr = "--:--";
		
		synchronized (paceAverageBuffer)
		{
			StatisticManager mgr = StatisticManagerImpl.getInstance();
			// Time is in s (ms / 1000) and distance in km (divisor 1000), so time/distance is seconds
			// per km, e.g. 600 s over 2 km gives 300, shown as 5:00.
			float timeValue = mgr.getStatistic(StatisticTime.timeKey).getFloatValue()/1000.0F; //sec
			float distanceValue = mgr.getStatistic(StatisticDistanceStart.distanceStartKey).getFloatValue(); //km
		
			// A distance of zero or less leaves the text "--:--" and avoids dividing by zero.
			if (distanceValue > 0)
			{
				tmpValue = (int)(timeValue / distanceValue);
			int minutes = tmpValue / 60;
			int seconds = tmpValue % 60;
			String secondsStr = String.valueOf(seconds);
			if(seconds  < 10)
				secondsStr = "0" +secondsStr;
			
			amountValueStr = String.valueOf(minutes)+ ":" + secondsStr;
		}
		
		}
		return amountValueStr;
	}


	@Override
	public void reset()
	{
		// Only the sample buffer is cleared here.
		paceAverageBuffer.reset();
	}

}
