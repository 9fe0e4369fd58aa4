/*
 * Backs an expandable list with a two-level tree of ItemEntry objects: top-level entries are
 * groups, and each group may hold a subItems list of children. Mutators are synchronized; each
 * changes the list and then calls refreshOnUiThread, which notifies observers directly on the
 * thread that built the adapter and otherwise posts this Runnable to the host view. Lookups by
 * groupIndex or label check each group before its children and stop at the first match. Views are
 * built per item kind from layouts and are recycled through a ViewHolder tag only when the stored
 * kind matches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import fendelor.apps.navBrowser.R;

public class ExpandableItemAdapter extends BaseExpandableListAdapter implements Runnable {
    /**
     * Top-level ItemEntry objects in display order; child entries live in each entry's subItems.
     */
    ArrayList items = new ArrayList();
    View hostView;
    Context context;
    LayoutInflater inflater;
    /**
     * Color used for the titles of entries that are not enabled and for all subtitles.
     */
    int textColor = 0xf0053868;
    /**
     * Captured at construction; refreshOnUiThread compares the calling thread against it to decide
     * whether it may notify directly.
     */
    Thread uiThread = Thread.currentThread();

    public ExpandableItemAdapter(Context context, View hostView) {
        this.hostView = hostView;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Runs when posted by refreshOnUiThread, so the notification happens on the host view's
     * thread.
     */
    @Override
    public void run() {
        notifyDataSetChanged();
    }

    /**
     * Called after every mutation. Posting instead of notifying keeps list observers from being
     * called off the thread that created the adapter.
     */
    synchronized void refreshOnUiThread() {
        if (Thread.currentThread() == uiThread) {
            notifyDataSetChanged();
        } else {
            hostView.post(this);
        }
    }

    /**
     * Places a node under its parent's group when the parent has text and a matching top-level
     * entry exists, and at top level otherwise. Matching uses ItemEntry equality against an entry
     * built from the parent's text with no image. A child already present is not added again, yet
     * the result is still the last index of the list it belongs to, so for a duplicate that index
     * may not be the child's own position.
     */
    public synchronized int addNode(MenuEntry menuNode) {
        ItemEntry top = null;
        ItemEntry child = new ItemEntry(menuNode);
        if (menuNode.parent != null && menuNode.parent.text != null) {
            int topIndex = items.indexOf(new ItemEntry(menuNode.parent.text, null));
            if (topIndex != -1) {
                top = (ItemEntry) items.get(topIndex);
            }
        }
        int newPos = -1;
        if (top != null) {
            // Created on demand, so groups without children keep subItems null, which the counting
            // methods treat as zero children.
            if (top.subItems == null) {
                top.subItems = new ArrayList();
            }
            if (!top.subItems.contains(child)) {
                top.subItems.add(child);
            }
            newPos = top.subItems.size() - 1;
        } else {
            if (!items.contains(child)) {
                items.add(child);
            }
            newPos = items.size() - 1;
        }
        refreshOnUiThread();
        return newPos;
    }

    /**
     * Inserts at position but returns the index of the last group, which equals position only when
     * inserting at the end; for example, inserting at 0 into three groups returns 3.
     */
    public synchronized int insertGroup(int position, String group,
                            Image action) {
        items.add(position, new ItemEntry(group, action));
        refreshOnUiThread();
        return items.size() - 1;
    }

    /**
     * Finds an entry by groupIndex, checking each group before its children; returns null when
     * nothing matches.
     */
    public String nameOf(int groupIndex) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemEntry item = (ItemEntry) items.get(i);
            if (item.groupIndex == groupIndex) {
                return item.label;
            }
            if (item.subItems != null) {
                int subSize = item.subItems.size();
                for (int j = 0; j < subSize; j++) {
                    ItemEntry subItem = (ItemEntry) item.subItems.get(j);
                    if (subItem.groupIndex == groupIndex) {
                        return subItem.label;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reverse of nameOf, matching by label. Entries are compared with label.equals(name), so name
     * may be null but a visited entry's label may not. Returns -1 when no label matches.
     */
    public int idOf(String name) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemEntry item = (ItemEntry) items.get(i);
            if (item.label.equals(name)) {
                return item.groupIndex;
            }
            if (item.subItems != null) {
                int subSize = item.subItems.size();
                for (int j = 0; j < subSize; j++) {
                    ItemEntry subItem = (ItemEntry) item.subItems.get(j);
                    if (subItem.label.equals(name)) {
                        return subItem.groupIndex;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Relabels and reimages the first entry with that groupIndex, then refreshes. Returns 0
     * whether or not a match was found, and leaves the list untouched when none is.
     */
    public synchronized int updateItem(int groupIndex, String group,
                           Image action) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemEntry item = (ItemEntry) items.get(i);
            if (item.groupIndex == groupIndex) {
                item.label = group;
                item.action = action;
                refreshOnUiThread();
                return 0;
            }
            if (item.subItems != null) {
                int subSize = item.subItems.size();
                for (int j = 0; j < subSize; j++) {
                    ItemEntry subItem = (ItemEntry) item.subItems.get(j);
                    if (subItem.groupIndex == groupIndex) {
                        subItem.label = group;
                        subItem.action = action;
                        refreshOnUiThread();
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Removes by list position, not by groupIndex.
     */
    public synchronized void removeGroup(int position) {
        items.remove(position);
        refreshOnUiThread();
    }

    public synchronized void clearItems() {
        items.clear();
        refreshOnUiThread();
    }

    /**
     * Returns null for a group without subItems; an out-of-range position throws from the list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ItemEntry parent = (ItemEntry) items.get(groupPosition);
        return parent.subItems != null ? (ItemEntry) parent.subItems.get(childPosition)
                                          : null;
    }

    /**
     * Out-of-range positions fall back to childPosition, so the id query does not index past the
     * lists; otherwise the child's groupIndex serves as its id, in line with hasStableIds.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if (items.size() > groupPosition) {
            ItemEntry parent = (ItemEntry) items.get(groupPosition);
            if (parent.subItems != null && parent.subItems.size() > childPosition) {
                return ((ItemEntry) parent.subItems.get(childPosition)).groupIndex;
            }
        }
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (items.size() > groupPosition) {
            ItemEntry parent = (ItemEntry) items.get(groupPosition);
            return parent.subItems != null ? parent.subItems.size() : 0;
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    /**
     * Same fallback as getChildId: groupIndex when the position is in range, else the position
     * itself.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return items.size() > groupPosition
                ? ((ItemEntry) items.get(groupPosition)).groupIndex : groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    /**
     * Builds a fresh view for the item's kind and tags it with a holder that caches its subviews.
     * Kind 0 is text only, 1 adds an icon, 2 is an icon with two texts, 4 places two icons around
     * the text, and 5 has two icons and two texts. Kind 6 is like 2 but adds a rating bar when
     * order is non-negative. Views a layout lacks stay null in the holder, and bindItemView skips
     * them.
     */
    private View createItemView(ItemEntry item) {
        View convertView = null;
        ViewHolder holder = new ViewHolder(item);
        holder.kind = item.kind;
        switch (item.kind) {
            case 1: {
                convertView = inflater.inflate(R.layout.list_item_icon_text, null);
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                break;
            }
            case 4: {
                convertView = inflater.inflate(
                        R.layout.list_item_icon_text_icon, null);
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                holder.thumbView = (ImageView) convertView.findViewById(R.id.icon2);
                break;
            }
            case 5: {
                convertView = inflater.inflate(
                        R.layout.list_item_icon_text_icon_text, null);
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                holder.thumbView = (ImageView) convertView.findViewById(R.id.icon2);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.text2);
                break;
            }
            case 6: {
                if (item.order >=0) {
                    convertView = inflater.inflate(
                                                R.layout.list_item_icon_text_text_rat, null);
                    holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
                }
                else {
                    convertView = inflater.inflate(
                            R.layout.list_item_icon_text_text, null);
                }
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.text2);
                break;
            }
            case 2: {
                convertView = inflater.inflate(
                        R.layout.list_item_icon_text_text, null);
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.text2);
                break;
            }
            case 0:
            {
                convertView = inflater.inflate(R.layout.list_item_text, null);
                break;
            }
            default:
            {
                break;
            }
        }
        holder.titleView = (TextView) convertView.findViewById(R.id.text);
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Fills a holder's views from an item. Enabled items get a fixed color and an underline, other
     * items get textColor without one; only the underline paint flag is toggled. When an icon
     * image is taller than the title text, the title is pushed down by a third of the gap: a
     * 48-pixel bitmap beside 21-pixel text gives a top padding of (48-21)/3 = 9.
     */
    private void bindItemView(ItemEntry item, ViewHolder holder, View convertView) {
        if (item.enabled) {
            holder.titleView.setTextColor(0xf079a9ff);
            holder.titleView.setPaintFlags(holder.titleView.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        }
        else {
            holder.titleView.setTextColor(textColor);
            holder.titleView.setPaintFlags(holder.titleView.getPaintFlags()&~Paint.UNDERLINE_TEXT_FLAG);
        }
        int textSize;
        int imageHeight;
        if (item.action != null && holder.iconView != null) {
            holder.iconView.setImageBitmap(item.action.bitmap);
            imageHeight = item.action.bitmap.getHeight();
            textSize = (int) holder.titleView.getTextSize();
            if (imageHeight > textSize) {
                holder.titleView.setPadding(2, (imageHeight - textSize)/3, 2, 2);
            }
        }
        else if (holder.iconView != null) {
            // Cleared so a recycled view does not keep the previous item's icon.
            holder.iconView.setImageDrawable(null);
        }
        if ((item.secondaryAction != null || item.hasOptions)
                && holder.thumbView != null) {
            textSize = (int) holder.titleView.getTextSize();
            if (item.secondaryAction != null) {
                holder.thumbView.setImageBitmap(item.secondaryAction.bitmap);
                imageHeight = item.secondaryAction.bitmap.getHeight();
            } else {
                // Items with options but no secondary image show the stock menu-more icon;
                // imageHeight 0 means the padding is left unchanged.
                holder.thumbView.setImageResource(android.R.drawable.ic_menu_more);
                imageHeight = 0;
            }
            if (imageHeight > textSize) {
                holder.titleView.setPadding(2, (imageHeight - textSize)/3, 2, 2);
            }
        }
        if (item.fullText != null && holder.subtitleView != null) {
            holder.subtitleView.setText(item.fullText);
            holder.subtitleView.setTextColor(textColor);
            // The rating bar exists only for kind 6 with a non-negative order. An order above 0
            // shows that rating on a 3-star bar, while 0 hides the bar but keeps its space.
            if (holder.ratingBar != null) {
                if (item.order > 0 ) {
                    holder.ratingBar.setNumStars(3);
                    holder.ratingBar.setRating(item.order);
                    holder.ratingBar.setVisibility(View.VISIBLE);
                }
                else {
                    holder.ratingBar.setNumStars(3);
                    holder.ratingBar.setVisibility(View.INVISIBLE);
                }
            }
        }
        holder.titleView.setText(item.label);
        holder.index = item.groupIndex;
        holder.item = item;
    }

    /**
     * Reuses convertView only when its tagged holder has the same kind as the item; otherwise a
     * new view is inflated, because the layouts differ by kind.
     */
    @Override
    public synchronized View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }
        // Now create a new view if the holder is null or stored view types mismatch.
        ItemEntry item  = (ItemEntry) items.get(groupPosition);
        if (holder == null  || holder.kind != item.kind) {
            convertView = createItemView(item);
            holder = (ViewHolder)convertView.getTag();
        }
        bindItemView(item, holder, convertView);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }

        // Now create a new view if the holder is null or stored view types mismatch.
        ItemEntry item  = (ItemEntry) items.get(groupPosition);
        // A group without subItems binds the group entry itself as the child.
        if (item.subItems != null) {
            item = (ItemEntry) item.subItems.get(childPosition);
        }
        if (holder == null  || holder.kind != item.kind) {
            convertView = createItemView(item);
            holder = (ViewHolder)convertView.getTag();
            // The indent applies only to newly built views: half the item image's width, or 16
            // without an image. A recycled view keeps the indent it was built with.
            convertView.setPadding(item.action != null ? item.action.getWidth() / 2 : 16, 0, 0, 0);
        }
        bindItemView(item, holder, convertView);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * True fits getGroupId and getChildId, which return groupIndex values rather than positions
     * when in range.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }
}
