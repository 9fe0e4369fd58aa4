package unnamed;

/**
 * Resets the tracks and tells the user what happened.
 */
public class Notifier {
    /** Drops the current route and starts the recorded track anew. */
    public void clear() {
        // The route is dropped before the track service starts again.
        Platform.getCurrent().getRouter().clear();
        Platform.getCurrent().getService().start();
    }

    /** Shows the text: level 2 and up as a message, lower ones only in the log. */
    public void show(int level, boolean blocking, String text) {
        // E.g. level 1 goes only to the log.
        if (level >= 2) {
            MessageDialogs.showMessage(Strings.titleTrackManagement, text);
        } else {
            Logger.info(text);
        }
    }
}
