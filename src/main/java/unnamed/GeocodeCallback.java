/*
 * Handles the session answer for a picked location. A session shows the wait screen and queues a
 * task that places the location on it, while null returns through showMap.
 */
package unnamed;

class GeocodeCallback extends MapRequestCallback {
	final LocationSearchScreen parent;

	final GeoPoint locationPoint;

	GeocodeCallback(LocationSearchScreen parent, GeoPoint locationPoint) {
		this.parent = parent;
		this.locationPoint = locationPoint;
	}

	@Override
	public void onResult(int status, Session map) {
		if (map != null) {
			parent.root.showWaitScreen();
			Dispatcher.execute(new GeocodeResultTask(this, map));
		} else {
			showMapView();
		}
	}

	public void showMapView() {
		parent.root.showMap();
	}
}
