/*
 * Flat list view for a ChoiceList: it records the x position of each touch so the click listeners
 * can tell a tap in the row's right quarter, and forwards row actions and context-menu creation to
 * the owning list.
 */
package unnamed;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

class ChoiceListView extends ListView implements ContextMenuListener
{
	public ChoiceListView(ChoiceList owner, Context context)
	{
		super(context);
		this.owner = owner;
		super.setOnItemLongClickListener(new ListLongClickListener(this, owner));
		super.setOnItemClickListener(new ListItemClickListener(this, owner));
	}

	public void onItemAction(ViewHolder vh)
	{
		owner.self.handleItemClick(vh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		if (evt != null)
			lastTouchX = (int) evt.getX();
		return super.onTouchEvent(evt);
	}

	@Override
	public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		owner.self.populateContextMenu(contextMenu, view, menuInfo);
	}

	final ChoiceList owner;
	int lastTouchX = 0;
}
