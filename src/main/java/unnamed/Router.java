package unnamed;

/**
 * The tracks the user goes by: the current route (the track loaded and followed) and the track
 * recorded from the start (the tracking service's).
 */
public class Router {
    private Track current;
    private final TrackingService service;

    public Router(TrackingService service) {
        this.service = service;
    }

    public Track getCurrentRoute() {
        return current;
    }

    public void setCurrentRoute(Track route) {
        current = route;
    }

    /** The track recorded since the start. */
    public Track getStartRoute() {
        // Asked of the service on each call, so it follows the service's current track.
        return service.getHandler();
    }

    /** The track towards the end: the current route. */
    public Track getEndRoute() {
        return current;
    }

    /** Drops the current route. */
    public void clear() {
        // The recorded track is left alone.
        current = null;
    }
}
