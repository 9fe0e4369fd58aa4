/*
 * Opens a route from one GeoPoint to another.
 */
package unnamed;

public interface RouteOpener {
    void openRoute(GeoPoint from, GeoPoint to);
}
