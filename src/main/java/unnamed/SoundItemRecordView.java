/*
 * Recording screen for the sound editor. Each saved recording is posted to the UI thread so the
 * editor can take up its file.
 */
package unnamed;

class SoundItemRecordView extends SoundRecordView {

	final SoundItemEditor editor;

	SoundItemRecordView(SoundItemEditor soundItemEditor, DialogHost parent,
			String fileNameDefault) {
		super(parent, fileNameDefault);
		this.editor = soundItemEditor;
	}

	@Override
	protected void onRecordingSaved(String fileName) {
		MainApp.invokeLater(new SoundItemRecordCallback(this, fileName));
	}

}
