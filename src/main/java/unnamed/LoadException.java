package unnamed;

/**
 * A file or URL that could not be read at all (no connection, no such pack).
 */
public class LoadException extends Exception {
    /**
     * cause keeps the underlying error.
     */
    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
