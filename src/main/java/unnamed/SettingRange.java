package unnamed;

/**
 * The range of a number setting.
 */
public class SettingRange {
    public final int min;
    public final int max;
    /** Whether an empty value is accepted too. */
    public final boolean optional;

    /**
     * optional adds the empty value to the numbers from min to max.
     */
    public SettingRange(int min, int max, boolean optional) {
        this.min = min;
        this.max = max;
        this.optional = optional;
    }
}
