package unnamed;

/**
 * A failure of the app's own work, with a message for the user.
 */
public class NavigationException extends Exception {
    public NavigationException(String message) {
        super(message);
    }

    /** The message is the template with each '@' replaced by the argument. */
    public NavigationException(String template, String argument) {
        // Every '@' is replaced, e.g. "No @" with "x" gives "No x"; a null argument becomes
        // "null".
        super(template.replace("@", String.valueOf(argument)));
    }
}
