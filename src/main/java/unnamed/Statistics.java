package unnamed;

/**
 * Counts of the location source.
 */
public class Statistics {
    private static final Statistics instance = new Statistics();

    /** Fixes received since the start. */
    public int fixCount;

    /**
     * One shared instance for the whole app.
     */
    public static Statistics getInstance() {
        return instance;
    }
}
