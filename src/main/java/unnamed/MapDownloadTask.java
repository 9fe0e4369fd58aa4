package unnamed;

class MapDownloadTask extends BaseTask {

	final AbstractMapManager manager;
	final MapEntry entry;
	SelectionListener listener;
	int count;

	MapDownloadTask(AbstractMapManager master, MapEntry m) {
		manager = master;
		entry = m;
	}


	@Override
	public void execute() throws Exception {
		StringBuffer buf = new StringBuffer();
		int n = entry.download(buf);
		// listener is always null here, so onFinished always takes the refresh path, never the prompt.
		listener = null;
		if (entry instanceof MapArchive &&  ((MapArchive)entry).isRemote())
			MessageDialogs.showInfo(Strings.titleInformation, Strings.msgMapCouldNotOpen);
		else if (n != 2) {
			if (n == 3) {
				error = new Exception(Strings.msgNoMatchingCard);
			} else if (n != 0) {
				error = new Exception(Strings.msgDownloadError+"\n"+buf.toString()+","+entry.name);
			} else {if (entry instanceof MapArchive) {
					((MapArchive)entry).setLocation(manager.location);
				}
			
				manager.openMap(entry);
			}
		} else {
			// A map that is here already opens without a download.
			manager.openMap(entry);
		}
	}
	
	@Override
	public void onFinished() {
		if (error == null) {
			if (listener != null) {
				 MessageDialogs.showConfirm(Strings.titleInformation, TextUtil.format(Strings.msgDownloadPrompt, new String[] { entry.name, count+"" }), listener);
			} else {
				manager.refreshList();
				// The opened map is shown; a map that could not be opened leaves the list.
				if (entry.equals(manager.getCurrentMap()))
					manager.showMap();
				else
					manager.hideProgress();
			}
		} else {
			manager.hideProgress();
			Logger.showError(Strings.msgMapCouldNotOpen, error);
		}
	}

}
