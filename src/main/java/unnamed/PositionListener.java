package unnamed;

/**
 * Told of each new position.
 */
public interface PositionListener {
}
