/*
 * A ChoiceList menu with two modes. When a subclass implements ImageCache, it forwards lookups to
 * itself through that interface. Otherwise it builds its rows from MenuEntry objects and adds each
 * child item once by its text. It also maps row indices to data objects, which refresh drops
 * together with the rows.
 */
package unnamed;

import java.util.Hashtable;

public class CachedMenu extends ChoiceList {
    private ImageCache delegate;
    private Hashtable itemCache;
    private final Hashtable rowData = new Hashtable();

    public CachedMenu(String name, int type) {
        this(name, type, true);
    }

    public CachedMenu(String name, int orientation, boolean res) {
        // With res true, bit 16 is added to the value passed up, so 1 becomes 17.
        super(name, res ? orientation | 16 : orientation);
        if (this instanceof ImageCache) {
            this.delegate = this;
        }
    }

    public int insertEntry(MenuEntry entry) {
        // When delegating, the delegate supplies the index and no row is added here.
        if (this.delegate != null) {
            return this.delegate.getEntryIndex(entry);
        }
        if (entry.children != null) {
            for (ListItem item : entry.children) {
                this.cacheItem(item);
            }
        }
        return addItem(entry.text, entry.image);
    }
    /** Appends a row that carries the data object; with mapped, the mapper gives the shown text. */
    public int addItem(String label, Image image, Object data, boolean mapped, PathMapper mapper) {
        int index = addItem(mapped && mapper != null ? mapper.map(label) : label, image);
        // Indices are boxed as Integer keys, so a reused index overwrites the older data.
        rowData.put(new Integer(index), data);
        return index;
    }

    /** The data object of the row, or null. */
    public Object getItem(int index) {
        return rowData.get(new Integer(index));
    }

    @Override
    public void refresh() {
        // Cleared first so that, after the list is rebuilt, old indices map to no data.
        rowData.clear();
        super.refresh();
    }

    public boolean hasDelegate() {
        return this instanceof ImageCache;
    }

    // Adds each item only once, keyed by its text.
    private void cacheItem(ListItem item) {
        if (item != null) {
            // Created on first use, and null items never reach here. A repeated text keeps the
            // first item and adds no row.
            if (this.itemCache == null) {
                this.itemCache = new Hashtable();
            }
            String str = item.getText();
            if (this.itemCache.get(str) == null) {
                this.itemCache.put(str, item);
                addMenuItem(item);
            }
        }
    }

    public int indexOfLabel(String label) {
        if (this.delegate == null) {
            int N = getCount();
            for (int i = 0; i < N; i++) {
                if (getItemText(i).equals(label)) {
                    return i;
                }
            }
            return -1;
        }
        return this.delegate.indexOfName(label);
    }

    public void setVisualisationMode(Visualisation visualisation) {
        if (this.delegate != null) {
            this.delegate.setVisualisation(visualisation);
        }
    }
}
