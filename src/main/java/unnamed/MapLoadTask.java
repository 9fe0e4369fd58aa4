/*
 * Loads the map list away from the UI. A forced load, unless DeviceInfo.isVendor(1) holds, rescans
 * fully, fetches groups again, may open the configured map and reopens the current one; otherwise
 * it rescans and fetches groups only when none are loaded.
 */
package unnamed;

class MapLoadTask extends BaseTask {

	final AbstractMapManager manager;
	final boolean reload;
	final boolean openAfter;
	final boolean keepTitle;
	final boolean refresh;

	MapLoadTask(AbstractMapManager mm, boolean forceLoad, boolean openConfiguredMap, boolean showProgress, boolean updateUi) {
		manager = mm;
		reload = forceLoad;
		openAfter = openConfiguredMap;
		keepTitle = showProgress;
		refresh = updateUi;
	}

	@Override
	public void execute() {

		StringBuffer buf = new StringBuffer();
		
		
		if ( reload && ! DeviceInfo.isVendor(1) ) {
		
		    FileLoader.reset();
	
			manager.maps = MapArchive.scan(39, buf);
			String gs = MapStore.getInstance().fetchGroups(reload);
			manager.loadGroups(gs);
			
			if (openAfter) {
				MapOpener.openConfigured();
			}
			manager.reopenCurrent(manager.maps);
		} else {

			manager.maps = MapArchive.scan(7, buf);
			if (manager.groups == null || manager.groups.size() == 0) {
				String gs = MapStore.getInstance().fetchGroups(reload);
				manager.loadGroups(gs);
			}
		}
		
		
		// Scan problems collected in buf become the task error shown in onFinished.
		if (buf.length() > 0) error = new Exception(Strings.msgFaultyMapDescriptor + " "+buf.toString());
	}

	@Override
	public void onFinished() {
		// hasError reflects whether the app was aborted, not whether scanning failed.
		manager.hasError = MainApp.isAborted();
		// keepTitle is startLoad's showWait: with it the title info is cleared, otherwise the
		// global busy state.
		if (!keepTitle) {
			MainApp.setBusy(false);
		} else {
			manager.self.setTitleInfo((TitleSource)null);
		}
		// The maps that could be read are listed all the same, and the error is shown over them.
		if (refresh) {
			manager.self.finishLoad(true);		
		}
		if (error != null) {
			manager.hideProgress();
			Logger.warn(error.toString());
			MessageDialogs.showError(Strings.titleError, error.getMessage());
		}
		
		if (manager.hasError) {
			Logger.showError("Karten konnte nicht geladen werden, abgebrochen!", error);		
		}
		
	}
}
