/*
 * Declares a queue that takes registrations of callbacks with payloads, answers whether it holds
 * an item, and can be reset.
 */
package unnamed;

public interface CallbackQueue {
	/**
	 * Interface fields are implicitly static and final, so this is a shared null constant.
	 */
	static final String defaultKey = null;

	Object register(String cacheKey, String queryKey, String displayName, ResultHandler callback, Object payload);
	boolean contains(Object item);
	void reset();
}
