/*
 * Runs on the UI thread and gives the editor the file name of a finished recording.
 */
package unnamed;

class SoundItemRecordCallback implements Runnable {
	final SoundItemRecordView view;
	final String fileName;

	SoundItemRecordCallback(SoundItemRecordView view, String fileName) {
		this.view = view;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		view.editor.setSoundFile(fileName);
	}
}
