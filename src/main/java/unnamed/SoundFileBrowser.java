/*
 * Picks a sound file for a SoundItemEditor. Both choosing a path and going up return to the host
 * screen, and a chosen path is handed to the editor first.
 */
package unnamed;

class SoundFileBrowser extends DirectoryBrowser {
	final SoundItemEditor editor;
	final DialogHost parentScreen;

	SoundFileBrowser(SoundItemEditor editor, String title, String basePath,
			int fileOptionMask, String[] extensions, DialogHost parent) {
		super(title, basePath, fileOptionMask, extensions);
		this.editor = editor;
		this.parentScreen = parent;
	}

	@Override
	public void goUp() {
		MainApp.getDisplay().show(parentScreen);
	}

	@Override
	public void openPath(String path) {
		// The extra entry "Keine" (none) leaves the sound without a file.
		editor.setSoundFile(path.equals("Keine") ? "" : path);
		goUp();
	}

	/**
	 * Commands from the browser list are ignored.
	 */
	@Override
	public void handleCommand(ListItem command, String path) {
	}
}
