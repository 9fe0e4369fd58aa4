package unnamed;

/**
 * Told that statistics changed: 0 a value changed or time passed, 1 all of them were refreshed.
 */
public interface StatisticListener {
    /**
     * type is 0 or 1 as described above.
     */
    void onUpdate(int type);
}
