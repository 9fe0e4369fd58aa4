/*
 * Opens the given map through the manager in execute, then shows it, or on failure hides progress
 * and reports the error.
 */
package unnamed;

class MapOpenTask extends BaseTask {

	final AbstractMapManager manager;
	final MapEntry entry;

	MapOpenTask(AbstractMapManager master, MapEntry m) {
		manager = master;
		entry = m;
	}


	@Override
	public void execute() throws Exception {
		manager.openMap(entry);
	}

	
	@Override
	public void onFinished() {
		if (error == null) {
			manager.showMap();
		} else {
			manager.hideProgress();
			Logger.showError(Strings.msgMapCouldNotOpen, error);
		}
	}
}
