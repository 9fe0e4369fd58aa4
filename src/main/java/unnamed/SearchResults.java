/*
 * Steps through a vector of SearchResult objects with one cursor that next moves up and previous
 * moves down, so next followed by previous returns the same result.
 */
package unnamed;

import java.util.Vector;

/**
 * The places a search found, walked forwards and backwards.
 */
public class SearchResults {
    private final Vector results;
    private int cursor;

    public SearchResults(Vector results) {
        this.results = results;
    }

    public boolean hasNext() {
        return cursor < results.size();
    }

    public SearchResult next() {
        return (SearchResult) results.elementAt(cursor++);
    }

    public boolean hasPrevious() {
        return cursor > 0;
    }

    public SearchResult previous() {
        return (SearchResult) results.elementAt(--cursor);
    }
}
