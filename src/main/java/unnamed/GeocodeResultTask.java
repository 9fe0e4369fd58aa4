/*
 * In the background it sets the location on a MapArchive session and shows it through the screen's
 * root. Afterwards it clears the result menu title and hides the root, or reports the error.
 */
package unnamed;

class GeocodeResultTask extends BaseTask {
	final GeocodeCallback parent;
	final Session map;

	GeocodeResultTask(GeocodeCallback parent, Session map) {
		this.parent = parent;
		this.map = map;
	}

	@Override
	public void execute() {
		if (map instanceof MapArchive) {
			((MapArchive) map).setLocation(parent.locationPoint);
		}
		parent.parent.root.showOnMap(map, parent.locationPoint);
	}

	@Override
	public void onFinished() {
		parent.parent.menu.setTitleInfo((TitleSource) null);
		if (error == null) {
			parent.parent.root.hide();
		} else {
			Logger.showError("ERR:", error);
		}
	}
}
