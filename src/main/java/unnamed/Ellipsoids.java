/*
 * Holds only a WGS-84 ellipsoid, which is returned for index 0 or for the name WGS84 in any case.
 * Other indices give null and other names throw.
 */
package unnamed;

/**
 * Simple lookup for ellipsoids
 * 
 */
public class Ellipsoids {

    private static Ellipsoid[] ELLIPSOIDS = { new Ellipsoid("WGS-84",
	    6378137, 0.00669438) };

    private Ellipsoids() {
    }

    public static Ellipsoid getEllipsoid(int index) {
	if (index >= 0 && index <= 0) {
	    return ELLIPSOIDS[index];
	}
	return null;
    }

    public static Ellipsoid getEllipsoidByName(String datum) {
	if (datum.equalsIgnoreCase("WGS84")) {
	    return getEllipsoid(0);
	}
	throw new RuntimeException("Unkown Ellipsoid " + datum);
    }

}
