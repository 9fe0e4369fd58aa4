package unnamed;

/**
 * The choices of a setting whose value is the index of one of them.
 */
public class ChoiceValues {
    /**
     * The stored value is the index of a label: "1" stands for labels[1].
     */
    public final String[] labels;

    public ChoiceValues(String[] labels) {
        this.labels = labels;
    }
}
