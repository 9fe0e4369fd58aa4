/*
 * Tracks the distance covered from successive positions. The first event only stores an anchor
 * point. Each later event measures the straight distance from that anchor. Unless fixNumber is 4,
 * distances accepted by minFilter return early without moving the anchor, and those accepted by
 * maxFilter are dropped and mark the statistic inactive. Otherwise the value is taken from the
 * current route, then from a start or end route, and failing both it adds the step. The anchor
 * then moves to the new point.
 */
package unnamed;

/**
 * Update Distance from start
 * 
 */
public class StatisticDistanceStart extends StatisticValue
{
	public static int distanceStartKey = -3000000;
	private static String titleKey = Strings.statDistance;
	private static String descriptionKey = Strings.helpDistance;

	private GeoPoint startPoint = null;
	private GeoPoint currentPoint = null;
	private int lastDistance = -3000000;

	private Track startRoute = null;
	private ValueFilter maxFilter = null;
	private ValueFilter minFilter = null;

	/** default constructor */
	public StatisticDistanceStart(int key)
	{
		super(key, titleKey, descriptionKey, 1000, "statistic_distance_start.png");
		distanceStartKey = key;
		
		minFilter = new ThresholdFilter(10, 1);
		maxFilter = new StepFilter();
		
		// Logs an error when this statistic's key comes before StatisticSensorValue.INDEX.
		if (distanceStartKey < StatisticSensorValue.INDEX)
		{
			Logger.error("EEROR: StatisticValue has a dependence to another value but has a false position in the vector! : "+titleKey);
		}
	}


	/**
	 * @see StatisticValue#update(Fix, int)
	 */
	@Override
	public void update(Fix locationFix, int fixNumber)
	{
		if (locationFix != null)
		{
			handleEvent(locationFix.getPosition(), fixNumber);
		}
	}

	/** {@inheritDoc} */
	@Override
    public void handleEvent(GeoPoint pointData, int fixNumber)
    {
        currentPoint = pointData;
						
		if(startPoint == null)
		{
		    startPoint = currentPoint;
            value = 0;
		}
		else
		{
		    lastDistance = (int)startPoint.distanceTo(currentPoint);
			if(fixNumber != 4)
			{
				// Because the anchor does not move here, small steps add up until one passes the
				// filters.
				if(minFilter.accept(lastDistance))
				{
					active = true;
					return;
				}
				else if(maxFilter.accept(lastDistance))
				{
					lastDistance = -3000000;
					active = false;
					return;
				}
			}

			Router router = Platform.getCurrent().getRouter();
			startRoute = router.getCurrentRoute();
			
			if(startRoute != null)
			{
				int distFromRoute = startRoute.tracker.distanceAt(pointData);
				if(value != -3000000)
				{
					value = distFromRoute;
				}
				else
				{
					value = 0;
				}
			}
			else
			{
				Track route = router.getStartRoute();
				if(route == null)
				{
					route = router.getEndRoute();
				}
				
				if(route != null)
				{
					value = (int)route.tracker.getStartDistance();
				}
				else if(value != -3000000)
				{
					// For example, a value of 1200 plus a step of 35 gives 1235.
					value += lastDistance;
				}
				else
				{
					value = 0;
				}
			}
			startPoint = currentPoint;
			active = true;
			fireChanged();
		}
    }

	@Override
	public void reset()
	{
		super.reset();
		// With the anchor cleared, the next event starts over as a first event.
		startPoint = null;
		currentPoint = null;
	}
}
