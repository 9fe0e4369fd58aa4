/*
 * Timer task that runs off the UI thread and hands each tick to the UI thread as a progress
 * update.
 */
package unnamed;

import java.util.TimerTask;

class RecordTickTask extends TimerTask {

	final SoundRecordView view;

	RecordTickTask(SoundRecordView view) {
		this.view = view;
	}

	@Override
	public void run() {
		MainApp.invokeLater(new RecordProgressUpdater(this));
	}
}
