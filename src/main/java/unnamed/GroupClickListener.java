/*
 * Handles taps on group rows in mode 5: it records the selection, runs the row action for
 * right-quarter taps and reports the default item for groups without sub-items; returning false
 * otherwise lets the list expand or collapse the group.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
	GroupClickListener(ExpandableChoiceView listView, final ChoiceList owner)
	{
		this.listView = listView;
		this.owner = owner;
	}

	@Override
	public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long handle)
	{
		listView.owner.selectedIndex = handle == -1 ? groupPosition : (int) handle;
		if (listView.owner.choiceMode == 5)
		{
			final int w = view.getWidth();
			// a touch on the rightmost quarter opens the item's menu
			final int maxLeft = w - w / 4;
			if (listView.lastTouchX > maxLeft)
			{
				final ViewHolder vh = view == null ? null : (ViewHolder) view.getTag();
				if (vh != null)
					listView.onItemAction(vh);
				return true;
			}
			else if (listView.owner.expandableAdapter.getGroupCount() > groupPosition && ((ItemEntry) listView.owner.expandableAdapter.getGroup(groupPosition)).subItems == null)
			{
				if (listView.owner.listener != null)
					listView.owner.listener.onItemPicked(listView.owner.defaultItem, listView.owner.self);
				return true;
			}
		}
		return false;
	}

	final ExpandableChoiceView listView;
	final ChoiceList owner;
}
