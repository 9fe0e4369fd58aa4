/*
 * Derives pace from the speed statistic as 3600 divided by its float value, stored in hundredths
 * of a second. For example, 12 gives 300 s, stored as 30000 and shown as 5:00. When the speed
 * source is inactive, the previous pace is kept. The initial -3E06 yields a negative value, which
 * formats as "--:--".
 */
package unnamed;

/**
 * Calculate the pace from the current speed
 */
public class StatisticPace extends StatisticValue
{
	public static int paceKey = -3000000;
	private static String titleKey = Strings.statPace;
	private static String descriptionKey = Strings.helpPace;
	private StatisticValue speedSource = null;
	
	private float paceSeconds = -3E06F;

	/** default constructor */
	public StatisticPace(int key)
	{
		super(key, titleKey, descriptionKey, 100, "statistic_speed.png");
		paceKey = key;
		// The speed statistic must come earlier in the key order. If it does not, the source
		// lookup is skipped here and retried in update.
		if(key < StatisticSpeed.speedKey)
		{
			Logger.fatal("EEROR: StatisticValue has a dependence to another value but has a false position in the vector! : "+titleKey);
			return;
		}
		speedSource = StatisticManagerImpl.getInstance().getStatistic(StatisticSpeed.speedKey);
	}

	@Override
	public String getFormattedValue()
	{
	    int tmpValue;
		String amountValueStr = "--:--";
		tmpValue = value / 100;
		// Hundredths are dropped first, so any value under 100 formats as "--:--".
		if(tmpValue > 0)
		{
			int minutes = tmpValue / 60;
			int seconds = tmpValue % 60;
			String secondsStr = String.valueOf(seconds);
			if(seconds  < 10)
				secondsStr = "0" +secondsStr;
			
			amountValueStr = String.valueOf(minutes)+ ":" + secondsStr;
		}
		return amountValueStr;
	}
	
	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	public void update(Fix locationFix, int fixNumber)
	{
		if(speedSource == null)
		{
			speedSource = StatisticManagerImpl.getInstance().getStatistic(StatisticSpeed.speedKey);
			if(speedSource == null)
			{
				return;
			}
		}
		
		if (speedSource.isActive() && (speedSource.getFloatValue() > 0))
		{
			paceSeconds = 1f / (speedSource.getFloatValue()) * 3600;
		}
		else if (speedSource.isActive() && (speedSource.getFloatValue() == 0f))
		{
			paceSeconds = 0f;
		}
		value = (int)(paceSeconds*100);
		
		fireChanged();
	}
}
