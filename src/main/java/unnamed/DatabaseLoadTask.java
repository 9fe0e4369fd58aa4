/*
 * Runs a place-name search in the background for the pack selected in the screen's list and stores
 * the results on the screen. When it finishes it shows the first result page or a not-found row,
 * or it hides the screen and reports the error.
 */
package unnamed;

class DatabaseLoadTask extends BaseTask {
	final LocationSearchScreen parent;
	final String label;
	String path;
	DatabaseLoadTask(LocationSearchScreen parent, String label) {
		this.parent = parent;
		this.label = label;
	}
	@Override
	public void execute() throws Exception {
		path = (String) parent.locations.get(parent.packList.getSelectedIndex());
		// A path without a trailing slash or a pk/PK ending gets a slash, so "/net" is searched as
		// "/net/".
		if (!path.endsWith("/")
				&& !path.endsWith("pk")
				&& !path.endsWith("PK")) {
			path = path + "/";
		}
		parent.results = LocationIndex.search(path, label);
	}
	@Override
	public void onFinished() {
		parent.setTitleInfo((TitleSource) null);
		if (error == null) {
			if (parent.results.hasNext()) {
				parent.showResults(true);
			} else {
				parent.menu.refresh();
				parent.menu.addItem(Strings.msgNotFound + "'" + label + "'", null);
				MainApp.getDisplay().show(parent.menu);
			}
		} else {
			parent.hide();
			if (path != null && path.indexOf("net") != -1) {
				Logger.showError("Netz/Verbindungsfehler:", error);
			} else {
				Logger.showError("Suchefehler:", error);
			}
		}
	}
}
