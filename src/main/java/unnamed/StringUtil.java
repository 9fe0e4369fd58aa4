package unnamed;

/**
 * Text helpers for the lists.
 */
public class StringUtil {
    /** The two texts joined by the separator, leaving out an empty one. */
    public static String join(String first, String second, String separator) {
        // join("", "b", ", ") is "b"; when both are empty, the second is returned, possibly null.
        if (first == null || first.length() == 0) {
            return second;
        }
        if (second == null || second.length() == 0) {
            return first;
        }
        return first + separator + second;
    }

    /** The number with the given count of decimals. */
    public static String formatDecimal(double value, int decimals) {
        // Locale.ROOT keeps '.' as the decimal point: formatDecimal(2.345, 1) is "2.3".
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }
}
