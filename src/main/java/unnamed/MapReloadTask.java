package unnamed;

/**
 * Calls showProgress on a worker thread, then hideProgress and shows the list again.
 */
class MapReloadTask extends BaseTask {

	final AbstractMapManager manager;

	MapReloadTask(AbstractMapManager mm) {
		manager = mm;
	}
	
	@Override
	public void execute() {
		manager.showProgress();
	}

	@Override
	public void onFinished() {
		manager.hideProgress();
		manager.finishLoad(true);
	}
	
}
