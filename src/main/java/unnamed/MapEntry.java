package unnamed;

/**
 * A map of the maps list: local (flag 4), from the map store only (flag 0x10, remote), licensed
 * (flag 8, its content needs a licence).
 */
public class MapEntry extends Session {
    /**
     * A map is remote whenever LOCAL is clear, including when it has neither LOCAL nor STORE.
     */
    public static final int LOCAL = 4;
    public static final int LICENSED = 8;
    public static final int STORE = 0x10;

    public String name;
    public int flags;
    String description;
    String note;
    String source = "";
    /** The URL of the map's descriptor. */
    String path;

    public String getSource() {
        return source;
    }

    public String getDescription() {
        return description;
    }

    /** The map's note, or null. */
    public String getNote() {
        return note;
    }

    /** The descriptor's URL; in the store with remote. */
    public String getPath(boolean remote) {
        // The store URL is read at each call, so a changed "store url" setting applies at once.
        return remote ? MapStore.getInstance().url(name + "/map.txt") : path;
    }

    /** Whether the map is only in the map store. */
    public boolean isRemote() {
        return (flags & LOCAL) == 0;
    }

    /** Whether the position lies on the map. */
    public boolean contains(GeoPoint point) {
        // The base entry covers no position.
        return false;
    }

    /**
     * Fetches the map from the store: 0 when it came, 2 when it was here already, 3 when the
     * store has no such map, 1 on an error, which errors tells.
     */
    public int download(StringBuffer errors) {
        // The base entry fetches nothing.
        return isRemote() ? 3 : 2;
    }

    /**
     * Equal by name alone: a local map and a store map of the same name are equal, and hashCode
     * agrees.
     */
    public boolean equals(Object other) {
        return other instanceof MapEntry && name.equals(((MapEntry) other).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
