package unnamed;

/**
 * Told of each new fix of a location provider.
 */
public interface StatusListener {
}
