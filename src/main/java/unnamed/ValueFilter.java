package unnamed;

/**
 * Common interface for all statistic value filters.
 */
public interface ValueFilter {
	
	/**
	 * Each accept reports whether the value is rejected, as SmoothingFilter documents.
	 */
	public boolean accept( GeoPoint p ); 
	
	public boolean accept( int value ); 

	public boolean accept( float value ); 
	
}
