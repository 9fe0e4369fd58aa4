package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Minimum and maximum geographic coordinates a license, point, layer etc. is available for.
 * 
 */
public class BoundingBox2 {
    /**
     * EMPTY is null, so comparing against it is a null check and calling methods on it throws.
     */
    public static final BoundingBox2 EMPTY = null;

	private float minX;
	private float minY;
	private float maxX;
	private float maxY;

	/**
	 * Create bounding box with minimum (smallest longitude and latitude) and maximum (biggest longitude and latitude) coordinates.
	 * 
	 * @param minX minimum longitude in degrees as WGS-84 floating point number 
	 * @param minY minimum latitude in degrees as WGS-84 floating point number 
	 * @param maxX maximum longitude in degrees as WGS-84 floating point number 
	 * @param maxY maximum latitude in degrees as WGS-84 floating point number 
	 */
	public BoundingBox2(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

    /**
     * Upper left corner of the bounding box. Calculated from minimum longitude (smallest) and maximum latitude (biggest). 
     * 
     * @return upper left corner (maximum latitude, minimum longitude) as GeoPoint
     */
    public GeoPoint getCornerOne() {
        // GeoPoint takes latitude first, so maxY goes in as latitude and minX as longitude.
        return new GeoPoint(this.maxY, this.minX, 0);
    }

    /**
     * Lower right corner of the bounding box. Calculated from maximum longitude (biggest) and minimum latitude (smallest). 
     * 
     * @return lower right corner (minimum latitude, maximum longitude) as GeoPoint
     */
    public GeoPoint getCornerTwo() {
        return new GeoPoint(this.minY, this.maxX, 0);
    }

	/**
	 * Restore a bounding box from a String in the format "minX,minY,maxX,maxY" with 1/1000 WGS-84 values.
	 * 
	 * @param encoded string representation in the format "minX,minY,maxX,maxY"
	 * @throws Exception if string contains invalid characters or less than 4 comma separated numerical values
	 */
	public BoundingBox2(String encoded) throws Exception {
		parse(encoded);
	}

	/**
	 * Check if given point is inside the bounding box.
	 * 
	 * @param point to check for containment in bounding box
	 * @return true if x and y coordinates of the point are within or on the corner of the bounding box, otherwise false
	 */
	public boolean contains(GeoPoint point) {
		// x holds the latitude and y the longitude, so y is tested against the X bounds. All four
		// edges count as inside.
		double x = point.getLatitude();
		double y = point.getLongitude();
		return minX <= y && y <= maxX && minY <= x && x <= maxY;
	}

	/**
	 * 
	 * @param other bounding box to compare to
	 * @return true if all corners of the two bounding boxes are equal
	 */
	public boolean sameAs(BoundingBox2 other) {
		// Uses exact float equality and needs a non-null other.
		return minX == other.minX && minY == other.minY && maxX == other.maxX && maxY == other.maxY;
	}

	/**
	 * Reads 16 bytes as four floats in the order write emits them; both methods must keep the same
	 * field order.
	 */
	public BoundingBox2(DataInputStream f) throws IOException {
		minX = f.readFloat();
		minY = f.readFloat();
		maxX = f.readFloat();
		maxY = f.readFloat();
	}
	
	public void write(DataOutputStream out) throws IOException {
		out.writeFloat(minX);
		out.writeFloat(minY);
		out.writeFloat(maxX);
		out.writeFloat(maxY);
	}

    private static float fromFixed(int fixedAsInt) {
        // Input is in thousandths of a degree, e.g. 47123 gives 47.123f.
        return fixedAsInt / 1000.0f;
    }

	/**
	 * Create String representation of the bounding box of the format "minX,minY,maxX,maxY".
	 * 
	 * @return String representation of the bounding box
	 */
	@Override
	public String toString() {
	    // Values are written as float degrees, e.g. 47.123, not as thousandths.
	    StringBuilder sb = new StringBuilder();
	    sb.append(minX).append(',');
	    sb.append(minY).append(',');
	    sb.append(maxX).append(',');
	    sb.append(maxY);
		return sb.toString();
	}

	private void parse(String encoded) throws Exception {
	    // At most 4 parts are kept and fewer than 4 are rejected. Integer.valueOf throws
	    // NumberFormatException on non-integer text such as "47.1".
	    String[] bounds = TextUtil.split(encoded, ',', 4);
	    if (bounds.length < 4) {
	        throw new Exception("BoundingBox: Invalid String \"" + encoded + "\"!");
	    }
	    minX = fromFixed(Integer.valueOf(bounds[0]).intValue());
	    minY = fromFixed(Integer.valueOf(bounds[1]).intValue());
	    maxX = fromFixed(Integer.valueOf(bounds[2]).intValue());
	    maxY = fromFixed(Integer.valueOf(bounds[3]).intValue());
	}

}
