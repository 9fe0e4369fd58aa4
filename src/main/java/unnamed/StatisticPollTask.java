/*
 * Scheduled every 1000 ms by StatisticManagerImpl.start. Each run advances the time statistic and
 * then notifies listeners.
 */
package unnamed;

import java.util.TimerTask;

class StatisticPollTask extends TimerTask {
	
	final StatisticManagerImpl manager;

	StatisticPollTask(StatisticManagerImpl manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.tickHandler.update(null, 1);
		manager.notifyListeners(0);
	}
}
