/*
 * Confirmation callback: returns to the manager and starts a load with a wait row; the help
 * command also opens the configured map afterwards.
 */
package unnamed;

class MapLoadListener implements SelectionListener {
	
	final AbstractMapManager manager;
	final boolean reload;

	MapLoadListener(AbstractMapManager m, boolean forceLoad) {
		manager = m;
		reload = forceLoad;
	}

	
	@Override
	public void onItemPicked(ListItem selItem, DialogHost parentDialog) {
		MainApp.getDisplay().show(manager.self);
		if (selItem == MessageDialogs.helpCommand) {
			manager.startLoad(reload, true, true, true);
		} else {
			manager.startLoad(reload, true, true, false);
		}
	}

}
