/*
 * Converts between geographic coordinates and global pixel positions of a 256-pixel tile grid at
 * the zoom level given as the second parameter. Both public conversions are overridden, so the
 * projectForward/projectInverse hooks, which return null, are not reached through them.
 */
package unnamed;

/**
 * Projection for the OSM standard tile layout
 * 
 * Params: OSM,zoomLevel
 */
public class OsmProjection extends Projection {
    private int zoomLevel;

    public OsmProjection(String[] params, ReferenceSection[] references) {
	super(references);

	this.zoomLevel = Integer.valueOf(params[1]).intValue();
    }

    @Override
    protected double[] projectForward(double lat, double lon) {
	// Should not be used
	return null;
    }

    @Override
    protected double[] projectInverse(double pixelX, double pixelY) {
	// Should not be used
	return null;
    }

    @Override
    public int[] toPixels(GeoPoint gp, int[] result) {
	double lat = gp.getLatitude();

	// N is the tile count per axis. x scales longitude to 0..N, and y is the Mercator northing
	// flipped so the north edge is 0. Example: zoom 1 with latitude and longitude 0 gives x = y =
	// 1, so pixel (256, 256).
	int N = 1 << zoomLevel;
	double x = (gp.getLongitude() + 180) / 360 * N;
	double y = (1 - Geometry.log(Math.tan(lat * Math.PI / 180 / 2
		+ Math.PI / 4))
		/ Math.PI)
		/ 2 * N;

	if (result == null) {
	    result = new int[2];
	}

	result[0] = (int) ((x - 0) * 256 + 0.5);
	result[1] = (int) ((y - 0) * 256 + 0.5);

	return result;
    }

    @Override
    public GeoPoint toCoordinate(int pixelX, int pixelY) {
	// Inverse of toPixels: the pixel is divided by 256·N back to a tile fraction, then latitude
	// comes from the inverse Mercator formula in radians, converted to degrees.
	int N = 1 << zoomLevel;
	double lat = Geometry.atan(Geometry.exp((1 - pixelY / 256d * 2 / N)
		* Math.PI))
		* 2 - Math.PI / 2;
	lat = lat * 180 / Math.PI;

	double lon = (pixelX / 256d / N) * 360 - 180;

	GeoPoint result;

	// Latitude stays inside ±90 by the atan formula, but pixels beyond either side of the grid
	// give longitudes past ±180, which are logged and return null.
	if (lat < -90 || lat > 90) {
	    Logger.error("toCoordinate: " + pixelX + "," + pixelY
		    + " Invalid Latitude: " + lat);
	    result = null;
	} else if (lon < -180 || lon > 180) {
	    Logger.error("toCoordinate: " + pixelX + "," + pixelY
		    + " Invalid Longitude: " + lon);
	    result = null;
	} else {
	    // Everything is ok
	    result = new GeoPoint(lat, lon, 0.0f);
	}
	return result;
    }
}
