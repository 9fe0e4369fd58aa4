/*
 * Edits one SoundItem. The controls are built from what the platform sound bank offers: a source
 * field, a vibrate checkbox, choose, record, play, and a reset button that appears only while the
 * file differs from the default. Choosing, recording and resetting all end in setSoundFile. That
 * method shows the path relative to the sounds folder, stores the full path on the item and saves
 * every sound's settings through SoundManager.
 */
package unnamed;

import java.util.Hashtable;

public class SoundItemEditor extends MenuDialog implements SelectionListener,
		ItemAction, ItemCallback {

	private final static ListItem selectCommand = new ListItem("Auswahl", 5, 1);

	private SoundItem soundItem;

	private DialogHost parentScreen;

	private ChoiceGroup vibrateCheckbox;

	private DirectoryBrowser fileChooser;

	private LabeledTextView chooseButton;

	private LabeledTextView recordButton;

	private LabeledTextView playButton;

	private SoundRecordView recordView;


	private DialogAwareView pathField;

	private LabeledTextView resetButton;

	private Hashtable extras = new Hashtable();

	private int resetButtonIndex = -1;

	public SoundItemEditor(DialogHost parent, SoundItem item) {
		super(item.title);

		soundItem = item;

		parentScreen = parent;

		addMenuItem(DialogHost.BACK_ITEM);
		setItemListener(this);
		setItemCallback(this);
		SoundBank soundBank = DefaultPlatform.getInstance().getSoundBank();
		// If there is no sound bank, every capability counts as absent and only the play button is
		// built.
		boolean supportsRecording = soundBank != null
				&& soundBank.canRecord();
		boolean supportsFileSelection = soundBank != null && soundBank.canSelectFiles();
		boolean hasVibrate = soundBank != null && soundBank.canVibrate();

		// The source field exists only when there is a way to change the file. setSoundFile writes
		// to it, so it is only called under the same condition.
		if (supportsFileSelection || supportsRecording) {
			pathField = new DialogAwareView("Quelle", "", 100, 0);
			addItem(pathField);
		}

		if (hasVibrate) {
			vibrateCheckbox = new ChoiceGroup("", 2,
					new String[] { "Vibrieren" }, null);

			vibrateCheckbox.setItemChecked(0, item.vibrate);
			addItem(vibrateCheckbox);
		}
		if (supportsFileSelection) {
			chooseButton = new LabeledTextView("Ausw\u00e4hlen", "", 2);
			chooseButton.addMenuItem(selectCommand);
			chooseButton.setCallback(this);
			addItem(chooseButton);
		}
		if (supportsRecording) {
			recordButton = new LabeledTextView("Aufnehmen", "", 2);
			recordButton.addMenuItem(selectCommand);
			recordButton.setCallback(this);
			addItem(recordButton);
		}

		playButton = new LabeledTextView("Abspielen", "", 2);
		playButton.addMenuItem(selectCommand);
		playButton.setCallback(this);
		addItem(playButton);
		if (supportsFileSelection || supportsRecording)
			setSoundFile(item.file);
	}

	@Override
	public void onAction(ListItem command, DialogView view) {
		if (view == chooseButton) {
			openFileChooser();
		} else if (view == recordButton) {
			updateButtons();
		} else if (view == playButton) {
			// Play works even when the sound is switched off: enabled is forced to true for the
			// call and then restored.
			boolean enabled = soundItem.enabled;
			soundItem.enabled = true;
			soundItem.play();
			soundItem.enabled = enabled;
		} else if (view == resetButton) {
			setSoundFile(soundItem.defaultFile);
		}
	}

	@Override
	public void onItemPicked(ListItem command, DialogHost source) {
		if (command == DialogHost.BACK_ITEM) {
			MainApp.getDisplay().show(parentScreen);
		}
	}

	@Override
	public void onItemChanged(DialogView component) {
		if (component == vibrateCheckbox) {
			soundItem.vibrate = vibrateCheckbox.isItemChecked(0);
			SoundManager.instance.save();
		}
	}

	/**
	 * Strips the app folder prefix (case-insensitively) and then a "/sounds/" or "sounds/" prefix.
	 * For example, with app folder A, "A/sounds/alarm.wav" becomes "alarm.wav". A path outside A
	 * comes back normalized only. If an exception occurs, the path is returned as far as it was
	 * processed.
	 */
	private static String toSoundsRelativePath(String path) {
		try {
			NavigationEngine platform = Platform.getCurrent();
			String soundsFolder = TextUtil.normalizePath(platform.getFolder("app"))
					.toLowerCase();
			path = TextUtil.normalizePath(path);
			if (path.toLowerCase().startsWith(soundsFolder)) {
				path = path.substring(soundsFolder.length());

				String soundsPath = "/sounds/";
				if (path.startsWith(soundsPath))
					return path.substring(soundsPath.length());
				soundsPath = "sounds/";
				if (path.startsWith(soundsPath))
					return path.substring(soundsPath.length());
			}
		} catch (Exception e) {
			Logger.error("removeFolderFromFile " + e);
		}
		return path;
	}

	/**
	 * Playback is stopped first so the old file is no longer playing when the path changes.
	 */
	final void setSoundFile(String path) {
		soundItem.stop();
		pathField.setText(toSoundsRelativePath(path));
		soundItem.file = path;
		updateResetButton(!soundItem.file.equals(soundItem.defaultFile));
		SoundManager.instance.save();
	}

	/**
	 * The button is created at most once. Its index from addItem is kept so removeItem can take it
	 * out again, and -1 marks that it is not in the list.
	 */
	private void updateResetButton(boolean show) {
		if (show) {
			if (resetButton == null) {
				resetButton = new LabeledTextView("Zur\u00fccksetzen",
						"", 2);
				resetButton.addMenuItem(selectCommand);
				resetButton.setCallback(this);
				resetButtonIndex = addItem(resetButton);
			}
		} else if (resetButton != null) {
			if (resetButtonIndex >= 0) {
				removeItem(resetButtonIndex);
				resetButtonIndex = -1;
			}
			resetButton = null;
		}
	}

	private void updateButtons() {
		soundItem.stop();
		// The record view is created once, with the sound title made into a file name as its
		// default. Later opens reuse it along with the name typed earlier.
		String titleText = TextUtil.toFileName(soundItem.title);
		if (recordView == null)
			recordView = new SoundItemRecordView(this, this, titleText);
		MainApp.getDisplay().show(recordView);
	}

	private void openFileChooser() {
		soundItem.stop();
		// The browser is built on first use with mp3, wav and the sound bank's own format. The
		// extra "Keine" entry lets the user clear the file. If building it throws, the error is
		// only logged.
		if (fileChooser == null) {
			try {
				String fileExtension = DefaultPlatform.getInstance()
						.getSoundBank().getFormat();
				String basePath = Platform.getCurrent().getFolder(
						"sounds");
				fileChooser = new SoundFileBrowser(this, "Audio Datei w\u00e4hlen",
						basePath, 31, new String[] {
								"mp3", "wav", fileExtension }, this);
				fileChooser.setExtraPaths(new String[] {
						"Keine" });
			} catch (Exception e) {
				Logger.exception("Datei w\u00e4hlen", e);
			}
		}
		fileChooser.show();
	}

}
