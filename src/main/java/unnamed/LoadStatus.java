package unnamed;

/**
 * The status of the last load: an HTTP status code, 404 for a file that isn't there.
 */
public class LoadStatus {
    /**
     * 404 also marks a missing local file.
     */
    public int status;
}
