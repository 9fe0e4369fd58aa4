/*
 * Reports the distance left to the end of the current route: the tracker's total minus the
 * distance at the given position. Without a route it becomes inactive with value 0 and fires no
 * change.
 */
package unnamed;

/**
 * Update Distance to end 
 * 
 */
public class StatisticDistanceEnd extends StatisticValue
{
	public static int distanceEndKey = -3000000;
	private static String titleKey = Strings.statTargetDistance;
	private static String descriptionKey = Strings.helpTargetDistance;

	private Track currentRoute = null;
	private int fixNumber = -3000000;
	private int lastDistance = -3000000;

	/** default constructor */
	public StatisticDistanceEnd(int key)
	{
		super(key, titleKey, descriptionKey, 1000, "statistic_distance_end.png");
		distanceEndKey = key;
	}

	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	public void update(Fix locationFix, int fixNumber)
	{
		if (locationFix != null)
		{
			// A null fix is ignored, so the last value stays as it is.
			handleEvent(locationFix.getPosition(), fixNumber);
		}
	}

	/** {@inheritDoc} */
	@Override
    public void handleEvent(GeoPoint pointData, int fixNumber)
    {
		Router router = Platform.getCurrent().getRouter();
		currentRoute = router.getCurrentRoute();
		
		if(currentRoute == null)
		{
		    active = false;
		    value = 0;
		}
		else
		{
			// For example, a total of 10000 m with the position at 3500 m gives 6500.
			int tmpValue = (int)currentRoute.tracker.getTotalDistance() - currentRoute.tracker.distanceAt(pointData);
			// While value still holds -3000000 it is set to 0 first. The computed distance is only
			// taken on a later event.
			if(value != -3000000)
			{
				value = tmpValue;
			}
			else
			{
			    value = 0;
			}
			active = true;
			fireChanged();
		}
    }

	@Override
	public void reset()
	{
		super.reset();
	}
}
