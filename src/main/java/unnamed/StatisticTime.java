/*
 * Reports elapsed time in milliseconds. A start route's duration overrides the value on every
 * update. With no start route, a current route's duration is loaded only while nothing has
 * accumulated yet. When there is no start route and the manager is busy, live time adds the span
 * since the previous update. The update and reset methods are synchronized.
 */
package unnamed;

public class StatisticTime extends StatisticValue
{
	public static int timeKey = -3000000;
	private static String titleKey = Strings.statTime;
	private static String descriptionKey = Strings.helpTime;
	
	private long startTime = -3000000L;
	private long currentTime = 0;
	private long elapsedMillis = 0;
	private long updateInterval = 0;

	private long stopTime = -3000000L;
	private long activeSince = -3000000L;
	private int timeSlot = -3000000;
	private int timeSlotIndex = -3000000;
	private StatisticValue timeSource = null;

	/** default constructor */
	public StatisticTime(int key)
	{
		super(key, titleKey, descriptionKey, "statistic_hourglass.png");
		timeKey = key;
		timeSlot = 10;
	}

	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	synchronized public void update(Fix locationFix, int fixNumber)
	{
		StatisticManagerImpl.getInstance();
		Router router = Platform.getCurrent().getRouter();
		Track route = router.getStartRoute();
		if(route != null)
		{
			// The duration is in seconds, so 90 s becomes 90000 ms.
			elapsedMillis = 1000*(long)route.tracker.getDurationSeconds();
			value = (int)elapsedMillis;
			fireChanged();
		}
		else if(elapsedMillis == 0)
		{
			route = Platform.getCurrent().getRouter().getCurrentRoute();
			if(route != null)
			{
				elapsedMillis = 1000*(long)route.tracker.getDurationSeconds();
				value = (int)elapsedMillis;
				fireChanged();
			}
		}
		if(router.getStartRoute() == null && !StatisticManagerImpl.getInstance().isIdle())
		{
			// Live time: each tick adds the time since the last one; a pause (2) or the end (3)
			// closes the stretch.
			long now = System.currentTimeMillis();
			if(activeSince != -3000000L)
				elapsedMillis += now - activeSince;
			// For example, updates at 1000 and 1750 ms add 750. The first update after a reset or
			// pause only sets the start.
			activeSince = fixNumber >= 2 ? -3000000L : now;
			value = (int)elapsedMillis;
			fireChanged();
		}
	}

	@Override
    public String getFormattedValue()
	{
		String ret = "--:--";
		String secondsStr;
		String minutesStr;
		String hourStr = "";
		long minutes;
		long seconds;
		long hours;

		if(elapsedMillis == 0)
			return ret;
        // A negative time is cleared by reset, so the text becomes "00:00".
        if(elapsedMillis < 0)
            reset();
        
        // For example, 3725000 ms gives 62 minutes, which splits into 1 hour and 2 minutes with 5
        // seconds, shown as "1:02:05". At 125000 ms it shows "02:05".
        minutes = elapsedMillis/(60*1000);
        
        //calculate hours
        hours = minutes/60;
        if(hours > 0)
        {   
            hourStr = String.valueOf(hours) + ":";
            minutes -= hours*60;
        }
        
        seconds = (elapsedMillis/1000) % 60;
        secondsStr = String.valueOf(seconds);
        if(seconds  < 10)
            secondsStr = "0" + secondsStr;
        minutesStr = String.valueOf(minutes);
        if(minutes < 10)
            minutesStr = "0" + minutesStr;

            ret = hourStr + minutesStr + ":" + secondsStr;
        
        return ret;	
	}
	
	/**
	 * get the current duration 
	 * @return the elapsed time in milliseconds
	 */
	public long getDuration()
	{
        return elapsedMillis;
	}
	
	@Override
    public int getValue()
	{
		return value;
	}
	
	@Override
	public float getFloatValue()
	{
		// The result is in milliseconds; the average pace statistic divides it by 1000 to get
		// seconds.
		return elapsedMillis;
	}
	
	@Override
    synchronized public void reset()
	{
	    super.reset();
	    startTime = -3000000L;
	    elapsedMillis = 0;
	    currentTime = 0;
	    
	    stopTime = -3000000L;
	    activeSince = -3000000L;
	    updateInterval = 0;
	}
}
