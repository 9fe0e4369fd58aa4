package unnamed;

/**
 * Runs on the UI thread after preloading: clears the loading title, closes the screen and reports
 * any error.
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
		if (error != null) {
			Logger.reportError(Strings.msgTilesNotLoaded, error, false);
		}
	}
}
