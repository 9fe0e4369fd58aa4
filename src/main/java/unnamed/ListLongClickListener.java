/*
 * Sets the selection before running the row action, so handleItemClick and the listener it calls
 * see the pressed position; the event is always consumed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press stores the row's position, then runs its action.
 */
class ListLongClickListener implements AdapterView.OnItemLongClickListener
{
	ListLongClickListener(final ChoiceListView listView, final ChoiceList owner)
	{
		this.listView = listView;
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long handle)
	{
		final ViewHolder viewHolder = view == null ? null : (ViewHolder) view.getTag();
		listView.owner.selectedIndex = position;
		if (viewHolder != null)
			listView.onItemAction(viewHolder);
		return true;
	}

	final ChoiceListView listView;
	final ChoiceList owner;
}
