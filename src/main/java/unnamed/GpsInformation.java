package unnamed;

/**
 * <p>
 * Liefert Information bzw. Positionsbestimmung
 * </p> 
 */
public interface GpsInformation extends Fix 
{	   
	/**
	 * True when the data can be used to compute angles.
	 */
	boolean isValid();
	
	/**
	 * True when the receiver reports a fix.
	 */
	boolean hasFix();

}
