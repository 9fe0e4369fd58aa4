package unnamed;

import java.util.Vector;

/**
 * A growable list of any objects.
 */
public class PointList extends Vector {
    public PointList() {
    }

    public PointList(int capacity) {
        super(capacity);
    }

    /** Empties the list. */
    public void reset() {
        // Sets the size to zero; the Vector keeps its capacity.
        removeAllElements();
    }
}
