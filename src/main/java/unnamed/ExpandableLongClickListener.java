/*
 * Long press on an expandable row runs the row's action through the view, then makes the holder's
 * index the selection unless it is -1; the event is always consumed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ExpandableLongClickListener implements AdapterView.OnItemLongClickListener
{
	ExpandableLongClickListener(final ExpandableChoiceView listView, final ChoiceList owner)
	{
		this.listView = listView;
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long handle)
	{
		final ViewHolder vh = view == null ? null : (ViewHolder) view.getTag();
		if (vh != null)
		{
			listView.onItemAction(vh);
			if (vh.index != -1)
				listView.owner.selectedIndex = vh.index;
		}
		return true;
	}

	final ExpandableChoiceView listView;
	final ChoiceList owner;
}
