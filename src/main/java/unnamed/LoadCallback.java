package unnamed;

/**
 * Finds, in the background, the map for a loaded track (the one open when it holds the track's
 * start, else a local map that does), then reports it on the UI thread.
 */
public abstract class LoadCallback extends MapRequestCallback {
    public void linkPoints(PointList points, Session current) {
        // An empty track makes the request with a null point.
        request(points.isEmpty() ? null : (GeoPoint) points.get(0), current);
    }

    public void onComplete() {
        // Completion only finishes the request.
        finish();
    }
}
