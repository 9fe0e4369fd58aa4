package unnamed;

/**
 * The tracks the user goes by: the current route (the track loaded and followed) and the track
 * recorded from the start (the tracking service's).
 */
public class Router {
    private Handler2 current;
    private final TrackingService service;

    public Router(TrackingService service) {
        this.service = service;
    }

    public Handler2 getCurrentRoute() {
        return current;
    }

    public void setCurrentRoute(Handler2 route) {
        current = route;
    }

    /** The track recorded since the start. */
    public Handler2 getStartRoute() {
        return service.getHandler();
    }

    /** The track towards the end: the current route. */
    public Handler2 getEndRoute() {
        return current;
    }

    /** Drops the current route. */
    public void clear() {
        current = null;
    }
}
