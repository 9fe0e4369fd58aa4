package unnamed;

/**
 * Handles an event of the browser: implicit tells whether it came from a selection, payload and
 * index what it is about. Returns whether it was handled; the base handles none.
 */
public class BaseHandler {
    public boolean handleEvent(boolean implicit, Object payload, int index) {
        // False lets the caller go on with its own handling.
        return false;
    }
}
