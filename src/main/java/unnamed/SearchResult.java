package unnamed;

/**
 * A place found: its name and its position as the text "(lat;lon)".
 */
public class SearchResult {
    private final String name;
    private final byte[] location;

    public SearchResult(String name, byte[] location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the array given to the constructor, as it was stored.
     */
    public byte[] getLocation() {
        return location;
    }
}
