/*
 * Presents the groups of ExpandableItemAdapter to a plain ListView: count, item and view calls go
 * to the group calls, with one view type, every row enabled and positions used as ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * The flat list model: the groups of ExpandableItemAdapter without children, each drawn as a list
 * row.
 */
public class ItemListAdapter extends ExpandableItemAdapter implements ListAdapter {
    public ItemListAdapter(Context context, View hostView) {
        super(context, hostView);
    }

    /** Appends the entry and returns its position. */
    public synchronized int addEntry(MenuEntry entry) {
        // Synchronized with replaceEntry on the inherited list; refreshOnUiThread makes the list
        // redraw.
        items.add(new ItemEntry(entry));
        refreshOnUiThread();
        // The index of the entry just appended.
        return items.size() - 1;
    }

    public synchronized void replaceEntry(int position, String label, Image image) {
        // The position must already exist in the list, or the lookup throws.
        ItemEntry item = (ItemEntry) items.get(position);
        item.label = label;
        item.action = image;
        refreshOnUiThread();
    }

    public int getCount() {
        return getGroupCount();
    }

    public Object getItem(int position) {
        return getGroup(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getGroupView(position, false, convertView, parent);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public boolean isEnabled(int position) {
        return true;
    }
}
