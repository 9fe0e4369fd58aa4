/*
 * In the background it asks the callback to request a session for the location, passing what the
 * screen's updateButtons returns. Afterwards it calls the callback's finish or shows the route
 * search error.
 */
package unnamed;

class SearchRouteTask extends BaseTask {
	final LocationSearchScreen parent;

	final MapRequestCallback callback;

	final GeoPoint locationPoint;

	SearchRouteTask(LocationSearchScreen parent, MapRequestCallback callback, GeoPoint locationPoint) {
		this.parent = parent;
		this.callback = callback;
		this.locationPoint = locationPoint;
	}

	@Override
	public void execute() {
		callback.request(locationPoint, parent.updateButtons());
	}

	@Override
	public void onFinished() {
		if (error == null) {
			callback.finish();
		} else {
			Logger.showError(Strings.errorSearchRoutesFailed, error);
		}
	}
}
