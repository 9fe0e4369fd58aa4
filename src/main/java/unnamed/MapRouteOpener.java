/*
 * Opens a route between two points by building a maps web link and handing it to the current
 * platform's MIDlet through platformRequest. The start goes in saddr and the end in daddr, each as
 * latitude,longitude.
 */
package unnamed;

public class MapRouteOpener implements RouteOpener {
    @Override
    public void openRoute(GeoPoint gpA, GeoPoint gpB) {
        // AccurateGeoPoint are truncated toward zero to 4 decimals: 52.123456 becomes 52.1234, and
        // -13.45678 becomes -13.4567.
        Platform.getCurrent().getMidlet().platformRequest(
                ("http://maps.google.com/maps?saddr=" + ((float) ((int) (10000.0d * gpA.getLatitude())))
                        / 10000.0f + "," + ((float) ((int) (10000.0d * gpA.getLongitude()))) / 10000.0f
                        + "&daddr=" + ((float) ((int) (10000.0d * gpB.getLatitude()))) / 10000.0f + ","
                        + ((float) ((int) (10000.0d * gpB.getLongitude()))) / 10000.0f));
    }
}
