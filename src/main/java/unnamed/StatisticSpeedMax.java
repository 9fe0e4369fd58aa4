/*
 * Keeps the highest speed seen, in tenths. While the manager is busy and no value is set yet, it
 * starts from the current route's tracker speed. After that, each active speed reading replaces
 * the maximum when it is at least as high. A maximum of -3E06 marks that no reading has been
 * taken.
 */
package unnamed;

/**
 * Calculate the max speed 
 */
public class StatisticSpeedMax extends StatisticValue
{
	public static int speedMaxKey= -3000000;
	private static String titleKey = Strings.statMaxSpeed;
	private static String descriptionKey = Strings.helpMaxSpeed;
	private int speedKeyIndex = -3000000; // @see update
	private StatisticManager statisticsSource = null;
	
	private float maxSpeed = -3E06F; 
	private float currentMaxSpeed = -3E06F;

	/** default constructor */
	public StatisticSpeedMax(int key)
	{
		super(key, titleKey, descriptionKey, 10,"statistic_speed_max.png");
		speedMaxKey = key;
		
		statisticsSource = StatisticManagerImpl.getInstance();
		
		speedKeyIndex = StatisticSpeed.speedKey;
		
		// This statistic reads the speed statistic, so its key must not come before the speed key.
		if(speedMaxKey < speedKeyIndex)
		{
			Logger.fatal("EEROR: StatisticValue has a dependence to another value but has a false position in the vector! : "+titleKey);
		}
	}

	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	public void update(Fix locationFix, int fixNumber)
	{
		if (!StatisticManagerImpl.getInstance().isIdle() && (value == -3000000))
		{
			Track route = Platform.getCurrent().getRouter().getCurrentRoute();
			if (route != null)
			{
				value = (int)(route.tracker.getSpeed(true) * 10f);
				return;
			}
		}

		if (statisticsSource.getStatistic(speedKeyIndex).isActive())
		{
			currentMaxSpeed = statisticsSource.getStatistic(speedKeyIndex).getFloatValue();
			// For example, with a maximum of 25.0 a reading of 27.3 replaces it and gives a value
			// of 273.
			if (maxSpeed <= currentMaxSpeed || maxSpeed == -3E06F)
			{
				maxSpeed = currentMaxSpeed;
				value = (int)(maxSpeed * 10f);
			}
		}
		fireChanged();
	}

	/**
	 * @see StatisticValue#reset()
	 */
	@Override
	public void reset()
	{
		super.reset();
		maxSpeed = -3E06F;
		currentMaxSpeed = -3E06F;
	}
}
