/*
 * Converts the fix speed from metres per second to km/h and stores it in tenths. For example, 2.5
 * m/s gives 9.0 km/h and a value of 90. Speeds accepted by the limiter count as 0. Speeds accepted
 * by the speed filter make the statistic inactive and fall back to the last valid speed, or to 0
 * if there is none yet.
 */
package unnamed;

/**
 * Update the current speed
 */
public class StatisticSpeed extends StatisticValue
{
	public static int speedKey = -3000000;
	private static String titleKey = Strings.statSpeed;
	private static String descriptionKey = Strings.helpSpeed;

	private ValueFilter speedFilter = null;
	private ValueFilter speedLimiter = null;
	
	private float currentSpeed = -3E06F;
	private float lastValidSpeed = -3E06F;
	
	/** default constructor */
	public StatisticSpeed(int key)
	{
		super(key, titleKey, descriptionKey, 10,"statistic_speed.png");
		speedKey = key;
		
		speedLimiter = new ThresholdFilter(1.0F, 2);
		speedFilter = new SpeedFilter();
	}

	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	public void update(Fix locationFix, int fixNumber)
	{
		if(locationFix != null )
		{
			currentSpeed = locationFix.getSpeed() * 3.6f;
			
			if(speedLimiter.accept(currentSpeed))
			{
				active = true;
				currentSpeed = 0;
			}
			else if (speedFilter.accept(currentSpeed))
			{
				active = false;
				if(lastValidSpeed != -3E06F)
				{
					currentSpeed = lastValidSpeed;
				}
				else
				{
				    currentSpeed = 0;
				}
			}
			else
			{
				active = true;
				lastValidSpeed = currentSpeed;
			}
			value = (int)(currentSpeed * 10);
			fireChanged();
		}
	}

}
