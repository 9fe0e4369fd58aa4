package unnamed;

/**
 * Receiver for new location fixes.
 */
public interface DataListener {

	/** Called when new location data is available.
	 * @param fix location data being passed.
	 */
	public void onData(Fix fix);

}
