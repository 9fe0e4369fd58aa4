package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press runs the row's action first and then stores its position, so handleItemClick still
 * sees the old index.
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
		if (viewHolder != null)
			listView.onItemAction(viewHolder);
		listView.owner.selectedIndex = position;
		return true;
	}

	final ChoiceListView listView;
	final ChoiceList owner;
}
