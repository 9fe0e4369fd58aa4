/*
 * Reports the current route's total distance as read from its tracker. Without a route the
 * statistic becomes inactive and its value is set to -3000000. The constructor stores its key in a
 * static field so that other statistics can look it up.
 */
package unnamed;

/**
 * Update Distance 
 * 
 */
public class StatisticDistance extends StatisticValue
{
	public static int distanceKey = -3000000;
	private static String titleKey = Strings.statTourLength;
	private static String descriptionKey = Strings.helpTourLength;

	/** default constructor */
	public StatisticDistance(int key)
	{
		super(key, titleKey, descriptionKey, 1000, "statistic_distance.png");
		distanceKey = key;
	}

	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	public void update(Fix locationFix, int fixNumber)
	{
		Router router = Platform.getCurrent().getRouter();
		Track route = router.getCurrentRoute();
		if(route == null)
		{
			active = false;
			value = -3000000;
		}
		else
		{
			active = true;
			value = (int)route.tracker.getTotalDistance();
		}
		fireChanged();
	}
}
