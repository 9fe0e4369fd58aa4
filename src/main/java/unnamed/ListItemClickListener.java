/*
 * Handles taps on flat list rows by choice mode: modes 1 and 3 run the row action for
 * right-quarter taps and otherwise report the default item, mode 2 toggles the entry's enabled
 * flag, and other modes report the default item. The tapped position becomes the selection in
 * every mode.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener
{
	ListItemClickListener(final ChoiceListView listView, final ChoiceList owner)
	{
		this.listView = listView;
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id)
	{
		if (listView.owner.choiceMode == 3 || listView.owner.choiceMode == 1)
		{
			final int w = view.getWidth();
			// a touch on the rightmost quarter opens the item's menu
			final int maxLeft = w - w / 4;
			listView.owner.selectedIndex = index;
			if (listView.lastTouchX > maxLeft)
			{
				final ViewHolder vh = view == null ? null : (ViewHolder) view.getTag();
				if (vh != null)
					listView.onItemAction(vh);
			}
			else if (listView.owner.listener != null)
				listView.owner.listener.onItemPicked(listView.owner.defaultItem, listView.owner.self);
		}
		else if (listView.owner.choiceMode == 2)
		{
			((ItemEntry) listView.owner.self.listAdapter.items.get(index)).enabled = !((ItemEntry) listView.owner.self.listAdapter.items.get(index)).enabled;
			// Refreshes the rows so the toggled check state is drawn.
			listView.owner.listAdapter.notifyDataSetChanged();
		}
		else if (listView.owner.listener != null)
		{
			listView.owner.selectedIndex = index;
			listView.owner.listener.onItemPicked(listView.owner.defaultItem, listView.owner.self);
		}
		listView.owner.selectedIndex = index;
	}

	final ChoiceListView listView;
	final ChoiceList owner;
}
