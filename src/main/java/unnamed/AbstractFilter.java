package unnamed;

/**
 * Base class for value filters to derive from.
 */
public abstract class AbstractFilter {
	/**
	 * Holds no state; subclasses supply all behavior.
	 */
	public AbstractFilter() {
	}
}
