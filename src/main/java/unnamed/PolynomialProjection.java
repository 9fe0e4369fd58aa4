package unnamed;

/**
 * Calculates the coordinates according to a 4th degree polynomial
 * approximation.<br/>
 * <br/>
 * Params: POLY, a0,a1,a2,a3,a4,a5,a6,a7,a8, b0,b1,b2,b3,b4,b5,b6,b7,b8,
 * c0,c1,c2,c3,c4,c5,c6,c7,c8, d0,d1,d2,d3,d4,d5,d6,d7,d8<br/>
 * <br/>
 * a*i for latitude, b*i for longitude, c*i for x and d*i for y with * for
 * indices from 0 to 8.
 * 
 */
public class PolynomialProjection extends Projection {
    /**
     * Lat = a0 + a1*x + a2*y + a3*x^2 + a4*y^2 + a5*x*y +a6*x^2*y + a7*x*y^2 +
     * a8*x^2*y^2
     */
    private PolynomialFunction latPoly;

    /**
     * Long = b0 + b1*x + b2*y + b3*x^2 + b4*y^2 + b5*x*y + b6*x^2*y + b7*x*y^2 +
     * b8*x^2*y^2
     */
    private PolynomialFunction lonPoly;

    /**
     * x = c0 +c1* Lat + c2*Long + c3*Lat^2+ c4*Long^2+...
     */
    private PolynomialFunction pixelXPoly;

    /**
     * y = d0 +d1* Lat + d2*Long + d3*Lat^2+ d4*Long^2+...
     */
    private PolynomialFunction pixelYPoly;

    /**
     * Reads 9 consecutive coefficients from params starting at index start.
     */
    private double[] parseCoefficients(String[] params, int start) {
	double[] coefficients = new double[9];
	if (params.length < start + 9) {
	    throw new IllegalArgumentException("Not enough parts!");
	}
	for (int i = start; i < start + 9; i++) {
	    coefficients[i - start] = Double.parseDouble(params[i]);
	}
	return coefficients;
    }

    /**
     * Expects exactly 37 parameters: the name followed by four blocks of 9 coefficients, at
     * offsets 1, 10, 19 and 28, for lat, lon, pixel x and pixel y.
     */
    public PolynomialProjection(String[] params, ReferenceSection[] references) throws Exception {
	super(references);

	if (params == null || params.length != 37) {
	    throw new Exception("PolynomProjection requires 37 parameters, "
		    + "UTM and 4x9 polynomial coefficients!");
	} else {
	    latPoly = new PolynomialFunction(parseCoefficients(params, 1));
	    lonPoly = new PolynomialFunction(parseCoefficients(params, 10));
	    pixelXPoly = new PolynomialFunction(parseCoefficients(params, 19));
	    pixelYPoly = new PolynomialFunction(parseCoefficients(params, 28));
	}
    }

    /**
     * Convert the geographic location to pixel coordinates
     * 
     * @param gp
     * @return pixel coordinates
     */
    @Override
    public int[] toPixels(GeoPoint gp) {
	double Long = gp.getLongitude();
	double lat = gp.getLatitude();
	return new int[] { round(pixelXPoly.evaluate(lat, Long)),
		round(pixelYPoly.evaluate(lat, Long)) };
    }

    /**
     * Convert the geographic location to pixel coordinates
     * 
     * @param gp
     * @param arr
     * @return pixel coordinates
     */
    @Override
    public int[] toPixels(GeoPoint gp, int[] arr) {
	if (arr == null) {
	    arr = new int[2];
	}
	double Long = gp.getLongitude();
	double lat = gp.getLatitude();
	arr[0] = round(pixelXPoly.evaluate(lat, Long));
	arr[1] = round(pixelYPoly.evaluate(lat, Long));

	return arr;
    }

    /**
     * Convert the pixel coordinates to geographic location
     * 
     * @param xPixel
     * @param yPixel
     * @return geographic location
     */
    @Override
    public GeoPoint toCoordinate(int xPixel, int yPixel) {
	GeoPoint result = new GeoPoint(latPoly.evaluate(xPixel, yPixel), lonPoly
		.evaluate(xPixel, yPixel), 0f);
	return result;
    }

    @Override
    protected double[] projectForward(double lat, double lon) {
	// Not supported
	return null;
    }

    @Override
    protected double[] projectInverse(double pixelX, double pixelY) {
	// Not supported
	return null;
    }

}
