package unnamed;

/**
 * Contains reference points between the world coordinate system and the pixel
 * coordinate system.
 * 
 */
public class ReferenceSection {

    private double sharedScale;
    private double xScale;
    private double yScale;

    private double baseLength;
    private double skew;
    private double orthoFactor;
	
    public int zone = 0;
    public ReferencePoint[] points;
    
    /**
     * Constructor
     * 
     * @param pixelX array of x points
     * @param pixelY array of y points
     * @param geographicPos array with the coresponding geographic coordinates of the pixels
     */
    public ReferenceSection(int[] pixelX, int[] pixelY, GeoPoint[] geographicPos) {
	// Always exactly three points: top-left, a middle point, and bottom-right.
	points = new ReferencePoint[3];
	for (int i = 0; i < points.length; i++) {
	    points[i] = new ReferencePoint(pixelX[i], pixelY[i],
		    geographicPos[i]);
	}
        
	computeScale();
	computeDistortion();
    }

    /**
     * Constructor
     * Needs exactly 3 reference points
     * 
     * @param parameterString comma separated pixel x, pixel y and the two geographic coordinates of each of the 3 reference points
     * @throws Exception
     * 
     */
    public ReferenceSection(String parameterString) throws Exception {
	points = new ReferencePoint[3];
	
	// Split the parameter-string at the commas
		String[] userInput = TextUtil.split(parameterString, ',', 'c');
	// Twelve values are needed, four per point: pixel x, pixel y and two coordinates.
	if (userInput.length != 12) {
	    throw new Exception("Invalid ReferenceSection \""
		    + parameterString + "\"");
	}
	
	for (int i = 0; i < 3; i++) {
	    int index = i * 4;
	    int pixelX = Integer.parseInt(userInput[index + 0].trim());
	    int pixelY = Integer.parseInt(userInput[index + 1].trim());
	    double longitude = Double.valueOf(userInput[index + 2].trim())
		    .doubleValue();
	    double latitude = Double.valueOf(userInput[index + 3].trim())
		    .doubleValue();

	    points[i] = new ReferencePoint(pixelX, pixelY, new GeoPoint(
		    longitude, latitude, 0.0f));
	}
	
	// The zone comes from the first point only.
	zone = points[0].tile.zone;
	// The scales must be computed before computeDistortion, which divides by them.
	computeScale();
	computeDistortion();
    }
    
    /**
     * Computes attributes to help mapping pixel to world coordinates
     * 
     */
    private void computeDistortion() {
	
	int dy = points[2].pixelY - points[1].pixelY;
	int dx = points[2].pixelX - points[1].pixelX;

	double my = (dy / (sharedScale * yScale));
	double mx = (dx / (sharedScale * xScale));

	double c = (((points[2].tile.easting - points[1].tile.easting) * mx) - ((points[2].tile.northing - points[1].tile.northing) * my))
		/ (mx * mx + my * my);

	skew = c;
	orthoFactor = Math.sqrt(1 - (c * c));
    }

    public int[] toPixels(GeoPoint gp, int[] array) {
	if (array == null) {
	    array = new int[2];
	}

	double c = baseLength;
	double b = points[0].worldCoordinate.distanceTo(gp);
	double a = points[1].worldCoordinate.distanceTo(gp);

	// Law of cosines gives the angle at point 0 between the base and the target; both values are
	// offset by point 0's pixel.
	double cosGamma = (b * b + c * c - a * a) / (c * (2 * b));
	array[0] = (int) (Math.abs(cosGamma * b) * sharedScale * xScale)
		+ points[0].pixelX;
	array[1] = (int) (Math.abs(Math.sin(Geometry.acos(cosGamma)) * b) * sharedScale * yScale)
		+ points[0].pixelY;

	return array;
    }

    private void computeScale() {
	
	double c = points[0].worldCoordinate.distanceTo(points[2].worldCoordinate);
	double b = points[0].distanceTo(points[2]);
	double x = points[0].distanceTo(points[1]);
	double y = points[1].distanceTo(points[2]);
	double a = points[0].worldCoordinate.distanceTo(points[1].worldCoordinate);
	double mapDistY = points[1].worldCoordinate
		.distanceTo(points[2].worldCoordinate);

	double cosGamma = (c * c + a * a - mapDistY * mapDistY) / (2 * c * a);

	baseLength = a;
	sharedScale = b / c;
	yScale = (y / (Math.abs(Math.sin(Geometry.acos(cosGamma)) * c) * sharedScale));
	xScale = (x / (Math.abs(c * cosGamma) * sharedScale));
    }

    @Override
    public String toString() {
	return new StringBuffer().append(points[0].toString()).append(", ")
		.append(points[1].toString()).append(", ").append(points[2]
			.toString()).toString();
    }
}
