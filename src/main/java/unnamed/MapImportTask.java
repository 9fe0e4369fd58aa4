/*
 * Removes a local map by deleting the whole directory holding its file, rescans the archive into
 * the manager and stores the new hash, then redraws the list.
 */
package unnamed;

class MapImportTask extends BaseTask {

	final AbstractMapManager manager;
	final MapEntry entry;

	MapImportTask(AbstractMapManager master, MapEntry m) {
		manager = master;
		entry = m;
	}


	@Override
	public void execute() {
		String filename = entry.getPath(false);
		int pos = filename.lastIndexOf('/');
		// A path without '/' leaves files and list untouched.
		if (pos != -1) {
			StringBuffer buf = new StringBuffer();
			// Holding the manager's lock keeps finishLoad from redrawing midway.
			synchronized(manager.self) {
				String path = filename.substring(0, pos+1);
				FileTask.deleteFile(path, true);
				manager.maps = MapArchive.scan(7, buf);
				Config.getInstance().set("maps_hash", ""+MapArchive.computeHash());
			}
			
			// Scan problems go into buf; any text there is turned into an error shown in onFinished.
			if (buf.length() > 0) error = new Exception(Strings.msgFaultyMapDescriptor + " "+buf.toString());
		}

		
	}

	
	
	@Override
	public void onFinished() {
		if (error != null) Logger.showError(Strings.errorReload, error);
		manager.finishLoad(true);
	}
	
}
