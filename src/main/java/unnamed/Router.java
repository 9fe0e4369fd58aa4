package unnamed;

/**
 * Holds the route that is followed now.
 */
public class Router {
}
