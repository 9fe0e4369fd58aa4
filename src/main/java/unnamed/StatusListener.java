package unnamed;

/**
 * Told of each new fix of a location provider; listeners with a lower priority number hear it
 * first.
 */
public interface StatusListener {
    void onStatusChanged(LocationProvider provider, Fix fix);

    /**
     * Listeners are ordered by this number, lowest first.
     */
    int getPriority();
}
