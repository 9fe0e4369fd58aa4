/*
 * Drives the recording screen's progress display and its 30-second cap on the UI thread. A timer
 * tick posts this runnable, which redraws the bar and label from the elapsed time and stops the
 * recording once the cap is reached.
 */
package unnamed;

class RecordProgressUpdater implements Runnable {

	final RecordTickTask task;

	RecordProgressUpdater(RecordTickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// stopRecording resets recordStartTime to 0, so ticks that arrive after a stop change
		// nothing.
		if (task.view.recordStartTime > 0) {
			long timePassed = System.currentTimeMillis()
					- task.view.recordStartTime;
			// This is the percentage of the 30000 ms cap. For example, 15000 ms elapsed gives 100
			// * 15000 / 30000 = 50.
			int timePassedPercent = (int) (100L * timePassed / 30000L);
			task.view.progressBar.setProgress(timePassedPercent);
			task.view.durationLabel
					.setText("Max. Aufnahmezeit 30 Sekunden, bisher: "
							+ (timePassed / 1000) + "s");
			if (timePassed >= 30000L) {
				try {
					task.view.stopRecording();
				} catch (Exception e) {
					Logger.error("SoundRecordView - Stop max.Time " + e);
				}
			}
		}
	}
}
