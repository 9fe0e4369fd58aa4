package unnamed;

/**
 * Interface for StatisticManager.
 * 
 */
public interface StatisticManager {

	/**
	 * Stops polling and pauses the statistics.
	 */
	public abstract void pause();

	/**
	 * Adding an already registered listener has no effect in the implementation.
	 */
	public abstract void addListener(StatisticListener listener);

	public abstract void onSample( GeoPoint trackPoint );

	public abstract void onSensorTick(Fix fix);
	
	/**
	 * Returns the statistics values.
	 * 
	 * @param updateType 2 for all values, 1 for the enabled ones
	 * @return the statistics values, or null if there are none.
	 */
	public abstract Object[] getValues(int updateType);

	public abstract StatisticValue getStatistic(int i);

	/** Causes the StatisticManager to update itself in response to
	 *  changes in settings or configuration that might have occured.
	 */
	public abstract void refresh();

	/**
	 * Starts the statistics for the given caller.
	 * @param callingobj
	 * @return true if there is already some kind of movement.
	 */
	public abstract boolean start(Object callingobj);
	
	/**
	 * Stops the statistics and releases callingobj as owner.
	 * @param callingobj
	 */
	public abstract void stop(Object callingobj);

	/**
	 * Movement type used by the filters to choose thresholds.
	 */
	public abstract MovementType getFilter();
	
	public boolean isIdle();
}
