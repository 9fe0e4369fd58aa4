package unnamed;

/**
 * Runs on the UI thread after preloading: clears the loading title, closes the screen and reports
 * any error, else how many tiles were loaded, cached and failed.
 */
class MapPreloadFinisher implements Runnable {

	final MapPreloadScreen screen;
	final MenuDialog dialog;
	final Exception error;

	MapPreloadFinisher(MapPreloadScreen mps, MenuDialog dialog, Exception e) {
		screen = mps;
		this.dialog = dialog;
		error = e;
	}

	@Override
	public void run() {
		dialog.setTitleInfo((TitleSource)null);
		screen.hide();
		String[] status = new String[1];
		if (error != null) {
			Logger.reportError(Strings.msgTilesNotLoaded, error, false);
		} else if (screen.status(status)) {
			MessageDialogs.showError(Strings.menuSaveMapArea, status[0]);
		} else {
			MessageDialogs.showInfo(Strings.menuSaveMapArea, status[0]);
		}
	}
}
