package unnamed;

/**
 * Told that the position changed.
 */
public interface PositionListener {
    /**
     * The call carries no data; it only signals that a change happened.
     */
    void onPositionUpdate();
}
