package unnamed;

/**
 * A sentence from a GPS receiver that can't be read.
 */
public class GpsParseException extends RuntimeException {
    /**
     * Unchecked, so parsing methods throw it without declaring it.
     */
    public GpsParseException(String message) {
        super(message);
    }
}
