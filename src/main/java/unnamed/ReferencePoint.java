package unnamed;

/**
 * Point for which a reference to the correspondents in the pixel and  GPS
 * coordinate system is known.
 * 
 */
public class ReferencePoint {
    public int pixelX;

    public int pixelY;

    /**
     * Geographic coordinate of the reference point
     */
    public GeoPoint worldCoordinate;

    public UtmPoint tile;

    /**
     * Constructor
     * 
     * @param pixelX
     * @param pixelY
     * @param worldCoordinate
     */
    public ReferencePoint(int pixelX, int pixelY, GeoPoint worldCoordinate) {
	this(pixelX, pixelY, worldCoordinate, true);
    }

    /**
     * Constructor
     * 
     * @param pixelX
     * @param pixelY
     * @param worldCoordinate
     * @param createTile
     *                If yes: For this ReferencePoint create a tile
     */
    public ReferencePoint(int pixelX, int pixelY, GeoPoint worldCoordinate,
	    boolean createTile) {
	this.pixelX = pixelX;
	this.pixelY = pixelY;
	this.worldCoordinate = worldCoordinate;
	// The UTM tile is created only on request; ReferenceSection later reads tile.zone and the
	// easting and northing, so it needs tile-bearing points.
	if (createTile) {
	    this.tile = UtmConverter.toUtm(0, (float) worldCoordinate.getLatitude(),
		    (float) worldCoordinate.getLongitude());

	}
    }
    
    /**
     * Calculates the linear distance between two reference points in pixels
     * 
     * @param a
     * @return the distance
     */
    public double distanceTo(ReferencePoint a) {
	int x = a.pixelX - pixelX;
	int y = a.pixelY - pixelY;

	// Integer squares can overflow for coordinate differences above about 46340.
	return Math.sqrt(x * x + y * y);
    }

    @Override
    public String toString() {
	if (worldCoordinate == null) {
	    return "mWorldCoordinate==null";
	} else {
	    return pixelX + "," + pixelY + ","
		    + worldCoordinate.format(3);
	}
    }
}
