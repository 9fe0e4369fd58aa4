/*
 * Base screen for recording a sound into the sounds folder, with a file name field, a progress bar
 * and a start/stop button. recordStartTime is the shared state: 0 means idle, and any other value
 * is the start time. RecordTickTask and RecordProgressUpdater read it to update the bar and
 * enforce the 30-second cap. Subclasses receive each saved file through onRecordingSaved.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SoundRecordView extends MenuDialog implements
		SelectionListener, ItemAction {

	private static final ListItem selectCommand = new ListItem("Auswahl", 5, 1);

	private DialogHost parentScreen;

	private DialogAwareView fileNameField;

	private String fileName;

	private Timer timer = new Timer();

	private TimerTask tickTask;

	LabeledTextView durationLabel;

	ProgressBarItem progressBar;

	long recordStartTime;

	private LabeledTextView recordButton;

	private SoundRecorder recorder;

	public SoundRecordView(DialogHost parent, String fileNameDefault) {
		super("Aufnehmen");

		this.parentScreen = parent;

		addMenuItem(DialogHost.BACK_ITEM);
		setItemListener(this);

		fileNameField = new DialogAwareView("Dateiname",
				fileNameDefault, 100, 1);
		addItem(fileNameField);

		durationLabel = new LabeledTextView(null,
				"Max. Aufnahmezeit 30 Sekunden");
		addItem(durationLabel);

		progressBar = new ProgressBarItem(null, false, 100, 0);
		addItem(progressBar);

		recordButton = new LabeledTextView(Strings.buttonRecord, "", 2);
		recordButton.addMenuItem(selectCommand);
		recordButton.setCallback(this);
		addItem(recordButton);
	}

	@Override
	public void onAction(ListItem command, DialogView view) {
		if (view == recordButton) {

			try {
				// The same button starts a recording when idle and stops it while one is running.
				if (recordStartTime == 0) {
					updateButtons();
				} else {
					stopRecording();
				}
			} catch (Exception e) {
				Logger.exception("Aufnehmen", e);
			}

		}
	}

	private void updateButtons() throws IOException, NavigationException {
		SoundBank soundBank = DefaultPlatform.getInstance().getSoundBank();
		if (soundBank != null) {
			String soundsDir = Platform.getCurrent().getFolder("sounds");
			// The file is named from the sounds folder, the typed name and the sound bank format.
			// For example, the name "alarm" with format "amr" gives alarm.amr in that folder.
			fileName = FileTask.joinPath(soundsDir, fileNameField.getValue() + "."
					+ soundBank.getFormat());

			recorder = soundBank.createRecorder(fileName);
			// Without a recorder, nothing is started and the view stays idle.
			if (recorder == null) {
				Logger.warn("Aufzeichnen von Audiodateien wird nicht unterst\u00fctzt!");
				return;
			}
			recorder.start();
			recordStartTime = System.currentTimeMillis();
			// The first tick comes after 100 ms, and later ticks follow every 100 ms.
			timer.schedule(tickTask = new RecordTickTask(this), 100, 100);
			recordButton.setLabelText(Strings.optionStop);
		}
	}
	
	final void stopRecording() {
		if (recorder != null) {
			recorder.stop();
			recorder.close();
			recorder = null;
			// Reported before the rest of the state is cleared, using the file name of the last
			// started recording.
			onRecordingSaved(fileName);
		}
		// The tick task is cancelled and the label reset even when no recorder was running, so a
		// stop from Back always leaves the view idle.
		if (tickTask != null)
			tickTask.cancel();
		tickTask = null;
		recordButton.setLabelText(Strings.buttonRecord);
		// Resetting the start time to 0 makes the next button press start a new recording and
		// turns any tick still queued into a no-op.
		recordStartTime = 0;
	}

	@Override
	public void onItemPicked(ListItem command, DialogHost dialog) {
		// The Back key comes as the cancel item.
		if (command == DialogHost.BACK_ITEM || command == DialogHost.CANCEL_ITEM) {
			try {
				stopRecording();
				MainApp.getDisplay().show(parentScreen);
			} catch (Exception e) {
				Logger.error("SoundRecordView - Back " + e);
			}
		}
	}

	protected abstract void onRecordingSaved(String fileName);
}
