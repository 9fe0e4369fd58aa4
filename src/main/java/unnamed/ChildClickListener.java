/*
 * Handles taps on child rows of the expandable list by recording the selection and, in mode 5,
 * either running the row's action or reporting the default item, depending on where the tap
 * landed.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener
{
	ChildClickListener(ExpandableChoiceView listView, final ChoiceList owner)
	{
		this.listView = listView;
		this.owner = owner;
	}

	@Override
	public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long handle)
	{
		// A handle of -1 falls back to the child position; any other handle becomes the selected
		// index.
		listView.owner.selectedIndex = handle != -1 ? (int) handle : childPosition;
		if (listView.owner.choiceMode == 5)
		{
			final int w = view.getWidth();
			final int maxLeft = w - w / 4;
			if (listView.lastTouchX > maxLeft)
			{
				final ViewHolder vh = view == null ? null : (ViewHolder) view.getTag();
				if (vh != null)
					listView.onItemAction(vh);
			}
			else if (listView.owner.listener != null)
				listView.owner.listener.onItemPicked(listView.owner.defaultItem, listView.owner.self);
		}
		return false;
	}

	final ExpandableChoiceView listView;
	final ChoiceList owner;
}
