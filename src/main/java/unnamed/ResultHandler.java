package unnamed;

/**
 * Declares a single callback that receives a result object.
 */
public interface ResultHandler {
	void handleResult(Object result);
}
