package unnamed;

/**
 * What is kept of a statistic between starts, as text.
 */
public class StatisticStore {
    private final String text;

    public StatisticStore(String text) {
        // A null text is kept as empty, so toString never returns null.
        this.text = text == null ? "" : text;
    }

    public String toString() {
        return text;
    }
}
