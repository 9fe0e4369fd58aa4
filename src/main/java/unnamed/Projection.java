package unnamed;

/**
 * Defines an interface for math functions for projecting coordinates
 * between the geographical and pixel coordinate system.
 * <p>
 * Subclasses must overwrite these 2 methods:
 * <ul>
 * <li>projectForward() - Projects from Geographic coordinates to projection
 * coordinates
 * <li>projectInverse() - Projects from projection coordinates to Geographic
 * coordinates
 * </ul>
 * 
 */
public abstract class Projection {

    private double minX;

    private double minY;

    private double maxX;

    private double maxY;

    public ReferenceSection[] references;

    public ReferenceSection reference;

    /**
     * The first reference section becomes the active one; with a null or empty array the reference
     * stays null, and the mapping methods need it.
     */
    public Projection(ReferenceSection[] references) {
	this.references = references;
	if (this.references != null && this.references.length > 0) {
	    reference = this.references[0];
	}
    }

    protected Projection() {

    }

    /**
     * Initializes the attributes minX, minY, maxX, maxY
     */
    protected void initBounds() {
	// top left
	ReferencePoint rp = reference.points[0];
	double[] min = projectForward(rp.worldCoordinate.getLatitude(),
		rp.worldCoordinate.getLongitude());
	minX = min[0];
	minY = min[1];

	// bottom right
	rp = reference.points[2];
	double[] max = projectForward(rp.worldCoordinate.getLatitude(),
		rp.worldCoordinate.getLongitude());
	maxX = max[0];
	maxY = max[1];
    }

    /**
     * Rounds halves up only for non-negative values: 2.5 gives 3, but -2.5 gives -2, because the
     * cast truncates toward zero.
     */
    public static int round(double value) {
	int toint = (int) value;
	return value - toint >= 0.5 ? toint + 1 : toint;
    }

    public float[] toPixelsFloat(GeoPoint gp) {
	int[] ints = toPixels(gp, null);
	return new float[] { (float) ints[0], (float) ints[1] };
    }

    public int[] toPixels(GeoPoint gp) {
	return toPixels(gp, null);
    }

    /**
     * Converts the geographic coordinate of a location into pixel coordinates
     * 
     * @param gp
     *                containing geographic location
     * @param arr
     *                array to fill, a new one is created if null
     * @return Array containing: pixelX, pixelY
     */
    public int[] toPixels(GeoPoint gp, int[] arr) {
	double[] projected = projectForward(gp.getLatitude(), gp.getLongitude());
	double pixelX = projected[0];
	double pixelY = projected[1];

	ReferencePoint topleft = reference.points[0];
	ReferencePoint bottomright = reference.points[2];

	// map to pixel coordinates
	pixelX = topleft.pixelX + (pixelX - minX) / (maxX - minX)
		* (bottomright.pixelX - topleft.pixelX);
	pixelY = topleft.pixelY + (pixelY - minY) / (maxY - minY)
		* (bottomright.pixelY - topleft.pixelY);

	if (arr == null) {
	    return new int[] { round(pixelX), round(pixelY) };
	}
	arr[0] = round(pixelX);
	arr[1] = round(pixelY);
	return arr;
    }

    /**
     * Converts the geographic coordinate of a location into pixel coordinates
     * 
     * @param gp
     *                containing geographic location
     * @param arr
     *                array to fill, a new one is created if null
     * @param level
     *                ignored
     * @return Array containing: pixelX, pixelY
     */
    public int[] toPixels(GeoPoint gp, int[] arr, int level) {
	return toPixels(gp, arr);
    }

    protected abstract double[] projectForward(double lat, double lon);

    /**
     * Converts pixel coordinates to a geographic coordinate
     * 
     * @param pixelX
     * @param pixelY
     * @return The geographic coordinate in a GeoPoint object
     */
    public GeoPoint toCoordinate(int pixelX, int pixelY) {
	ReferencePoint topleft = reference.points[0];
	ReferencePoint bottomright = reference.points[2];

	// Map pixels to projection coordinates
	double pX = minX + (maxX - minX)
		* ((double) (pixelX - topleft.pixelX) / (bottomright.pixelX - topleft.pixelX));
	double pY = minY + (maxY - minY)
		* ((double) (pixelY - topleft.pixelY) / (bottomright.pixelY - topleft.pixelY));

	// Map to geographic coordinate
	double[] conv = projectInverse(pX, pY);
	return new GeoPoint(conv[0], conv[1], 0f);
    }

    protected abstract double[] projectInverse(double pixelX, double pixelY);

    /**
     * Factory method for creating a Projection from a given comma separated
     * Parameterstring whose first part names the projection (UTM, CH1903,
     * LEGACY, POLY, GEO or OSM).
     * 
     * @param parameterstring
     * @param references
     * @return Projection
     * @throws Exception
     */
    public static Projection createProjection(String parameterstring,
	    ReferenceSection[] references) throws Exception {
	if (parameterstring != null && parameterstring.length() != 0) {
	    Projection projection;

	    String[] params = TextUtil.split(parameterstring, ',', 'c');

	    if (params.length > 0) {
		if (params[0].equalsIgnoreCase("UTM")) {
		    projection = new UtmProjection(params, references);
		} else if (params[0].equalsIgnoreCase("CH1903")) {
		    projection = new Ch1903Converter(params, references);
		} else if (params[0].equalsIgnoreCase("LEGACY")) {
		    projection = new LegacyProjection(params, references);
		} else if (params[0].equalsIgnoreCase("POLY")) {
		    projection = new PolynomialProjection(params, references);
		} else if (params[0].equalsIgnoreCase("GEO")) {
		    projection = new GeoProjection(params, references);
		} else if (params[0].equalsIgnoreCase("OSM")) {
		    projection = new OsmProjection(params, references);
		} else {
		    throw new Exception("Projection not found: "
			    + parameterstring);
		}
	    } else {
		throw new Exception("Invalid Parameterstring detected: "
			+ parameterstring);
	    }
	    return projection;
	}
	// If there is no projection make utm projection
	return new UtmProjection(null, references);
    }
}
