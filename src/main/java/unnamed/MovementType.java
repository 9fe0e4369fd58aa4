package unnamed;

/**
 * How fast the user moves: 1 slow (walking), 2 medium (cycling), 3 fast.
 */
public interface MovementType {
    /**
     * One of 1, 2 or 3 as listed above.
     */
    int getType();
}
