package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Statistic manager that runs in its own thread and notifies listeners about
 * statistical events.
 */
public class StatisticManagerImpl implements DataListener, StatisticManager {

	private static StatisticManagerImpl instance = null;

	private Object owner;

	private boolean idle;

	private int lastHash;

	private int statisticCount;

	private PointList listeners = null;

	private PointList statisticList = null;

	private String labels[] = null;

	private boolean[] flags = null;

	/**
	 * Flag set whenever the statistics were updated or reset.
	 */
	private boolean dirty = false;

	private MovementType movementType = null;

	private int state;

	private Timer timer;

	private TimerTask pollTask;

	/**
	 * The Forwarder for LocationProvider events
	 */
	private StatusListener eventListener = null;

	private StatisticManagerImpl() {
		// instance is set before the list is built so getInstance called during construction sees
		// this object.
		instance = this;
		StatisticSetup.getInstance().init();

		eventListener = new StatisticEventForwarder(this);
		listeners = new PointList(10);
		statisticList = new PointList(15);
		// Each statistic gets its list index as its key, so the insertion order is the index
		// order.
		statisticList.addElement(new StatisticSensorValue(statisticList.size()));
		tickHandler = new StatisticTime(statisticList.size());
		statisticList.addElement(tickHandler);
		statisticList.addElement(new StatisticAscent(statisticList.size()));
		statisticList.addElement(new StatisticDescent(statisticList.size()));
		statisticList.addElement(new StatisticAltitude(statisticList.size()));
		statisticList.addElement(new StatisticAltitudeMax(statisticList.size()));
		statisticList.addElement(new StatisticDistanceEnd(statisticList.size()));
		stepCounter = new StatisticDistanceStart(statisticList.size());
		statisticList.addElement(stepCounter);
		statisticList.addElement(new StatisticDistance(statisticList.size()));
		statisticList.addElement(new StatisticRangeValue(statisticList.size(), true, 80,
				26, 180));
		statisticList.addElement(new StatisticSpeed(statisticList.size()));
		statisticList.addElement(new StatisticSpeedAverage(statisticList
				.size()));
		statisticList.addElement(new StatisticSpeedMax(statisticList.size()));
		statisticList.addElement(new StatisticPace(statisticList.size()));
		statisticList.addElement(new StatisticPaceAverage(statisticList
				.size()));

		statisticCount = statisticList.size();

		flags = new boolean[statisticList.size()];

		movementType = new MovementDetector();
		// movementType is assumed to implement StatisticListener; the cast throws otherwise.
		addListener((StatisticListener) movementType);
		refresh();
	}

	public static void destroy() {
		if (instance != null) {
			instance.stop(null);
			instance = null;
		}
	}

	/**
	 * Returns a single statistic value.
	 * 
	 * @param i
	 *            index of the StatisticValue
	 * @return Object of type StatisticValue
	 */
	@Override
	public StatisticValue getStatistic(int i) {
		return (i < statisticList.size() ? (StatisticValue) statisticList
				.elementAt(i) : null);
	}

	/**
	 * Returns the statistics values.
	 * 
	 * @param updateType
	 *            2 for all values, 1 for the enabled ones
	 * @return the statistics values, or null if there are none.
	 */
	@Override
	public Object[] getValues(int updateType) {
		Object[] values = null;
		if (statisticList.isEmpty())
			values = null;
		else if (updateType == 2) {
			values = statisticList.toArray();
		} else if (updateType == 1) {
			// Sized for all statistics; slots after the enabled ones stay null.
			values = new Object[statisticCount];
			int index = 0;
			for (int i = 0; i < statisticList.size(); ++i) {
				if (((StatisticValue) statisticList.elementAt(i))
						.isEnabled()) {
					values[index] = statisticList.elementAt(i);
					++index;
				}
			}
		}
		return values;
	}

	/**
	 * Singleton requests StatisticManager
	 */
	public static StatisticManager getInstance() {
		if (instance == null) {
			synchronized (StatisticManagerImpl.class) {
				if (instance == null) {
					new StatisticManagerImpl();
				}
			}
		}
		return instance;
	}

	/**
	 * Start the StatisticManager within the LocationProvider services.
	 * 
	 * @param callingObj
	 *            identifier that started the statistic for later identification
	 *            by StatisticManager.
	 * @return true if there is already some kind of movement.
	 */
	@Override
	public boolean start(Object callingObj) {
		state = 0;

		try {
			// A null caller or the same owner keeps the existing values, so resuming continues the
			// totals.
			if (callingObj != null && callingObj != owner)
				resetStatistics();
			idle = false;
			LocationProvider provider = LocationProvider.getInstance();
			provider.addStatusListener(eventListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		owner = callingObj;
		if (timer == null)
			timer = new Timer();
		// One poll task at most; it runs immediately, then every second.
		if (pollTask == null) {
			pollTask = new StatisticPollTask(this);
			timer.schedule(pollTask, 0, 1000);
		}

		// A distance start above zero counts as existing movement.
		return (stepCounter != null && stepCounter.getFloatValue() > 0.0);
	}

	/**
	 * Stop StatisticManagerImpl and/or remove callingObj.
	 */
	@Override
	public void stop(Object callingObj) {
		cancelPolling();
		if (timer != null)
			timer.cancel();
		timer = null;
		// Only the current owner clears ownership; other callers still stop the timer.
		if (callingObj != null && callingObj == owner)
			owner = null;
		idle = true;
	}

	private void cancelPolling() {
		try {
			if (pollTask != null) {
				pollTask.cancel();
				pollTask = null;
			}
			if (LocationProvider.instance != null)
				LocationProvider.instance
						.removeStatusListener(eventListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pause() {
		cancelPolling();
		// Type 2 lets the time statistic handle the pause.
		tickHandler.update(null, 2);
	}

	@Override
	public void addListener(StatisticListener listener) {
		if (!listeners.contains(listener))
			listeners.addElement(listener);
	}

	@Override
	public void onData(final Fix fix) {
		// Only fixes with quality above 1 and non-zero speed update statistics, but dirty is set
		// in every case.
		if (fix != null && fix.getFixQuality() > 1
				&& fix.getSpeed() != 0)
			for (int i = 0; i < statisticList.size(); i++) {
				StatisticValue value = (StatisticValue) statisticList
						.elementAt(i);
				value.update(fix, 1);
			}
		dirty = true;
	}

	@Override
	public void onSample(final GeoPoint geoPoint ) {
		for (int i = 0; i < statisticList.size(); i++) {
			((StatisticValue) statisticList.elementAt(i)).handleEvent(geoPoint,
					4);
		}
		dirty = true;
	}

	@Override
	public void onSensorTick(Fix fix) {
		// Sensor ticks feed only speed and the sensor value.
		if (!isIdle()) {
			StatisticValue speed = getStatistic(
					StatisticSpeed.speedKey);
			StatisticValue sensorValue = getStatistic(
					StatisticSensorValue.INDEX);

			if (speed != null)
				speed.update(fix, 4);
			if (sensorValue != null)
				sensorValue.update(fix, 4);
		}
	}

	/**
	 * Used to finish or reset all statistics in cases that the data is no
	 * longer valid or reliable.
	 */
	private void finishStatistics() {
		if (!isIdle()) {
			for (int i = 0; i < statisticList.size(); i++)
				((StatisticValue) statisticList.elementAt(i))
						.update(null, 3);
		}
	}

	@Override
	public MovementType getFilter() {
		return movementType;
	}

	public StatisticDistanceStart stepCounter;

	StatisticTime tickHandler;

	public void resetStatistics() {
		for (int i = 0; i < statisticList.size(); i++)
			((StatisticValue) statisticList.elementAt(i)).reset();
		dirty = true;

		// Values are reset but an active track is still considered.
		state = 2;
	}

	/**
	 * Tell StatisticManagerImpl that some external conditions have changed. Will
	 * cause statistics to be recalculated.
	 */
	@Override
	public void refresh() {
		if (Platform.getCurrent() != null) {
			Track track = Platform.getCurrent().getRouter().getCurrentRoute();
			if (track != null) {
				int hashCode = track.hashCode();
				// A different active track, detected through its hash, restarts the statistics.
				if (hashCode != lastHash) {
					lastHash = hashCode;
					resetStatistics();
					finishStatistics();
				}
			} else if (!idle) {
				// Hier werden die Statistiken zurückgesetzt,ist nicht schön is
				// aber so
				resetStatistics();
				lastHash = 0;
			}
			notifyListeners(1);
		}
	}

	@Override
	public boolean isIdle() {
		return idle;
	}

	/**
	 * 
	 * @param updateType
	 *            type that is passed to all listeners.
	 */
	final void notifyListeners(int updateType) {
		for (int i = 0; i < listeners.size(); i++)
			((StatisticListener) listeners.elementAt(i)).onUpdate(updateType);
	}

}
