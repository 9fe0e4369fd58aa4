package unnamed;

/**
 * Walks the record ids of a RecordDatabase.
 */
public class RecordIterator {
    private final int[] ids;
    private int next;

    RecordIterator(int[] ids) {
        this.ids = ids;
    }

    public boolean hasNext() {
        return next < ids.length;
    }

    public int nextId() {
        // Past the end this throws ArrayIndexOutOfBoundsException; check hasNext first.
        return ids[next++];
    }
}
