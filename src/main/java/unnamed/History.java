/*
 * Keeps a thread-safe list of entries with the newest at index 0, shared through the single
 * instance.
 */
package unnamed;

import java.util.Vector;

/**
 * The places picked from searches, newest first.
 */
public class History {
    public static final History instance = new History();
    private final Vector entries = new Vector();

    public synchronized void add(HistoryEntry entry) {
        entries.insertElementAt(entry, 0);
    }

    public synchronized Vector getEntries() {
        // A copy, so callers can walk it while other threads add.
        return (Vector) entries.clone();
    }
}
