package unnamed;

/**
 * A place the user picked: its name and position.
 */
public class HistoryEntry {
    public final String title;
    public final GeoPoint position;

    /**
     * Both fields are final; neither argument is checked for null.
     */
    public HistoryEntry(String title, GeoPoint position) {
        this.title = title;
        this.position = position;
    }
}
