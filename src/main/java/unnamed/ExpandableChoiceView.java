/*
 * Expandable counterpart of ChoiceListView for mode 5: it wires long-press, group and child click
 * listeners, stores the last touch x for their right-quarter test, and forwards row actions and
 * context-menu creation to the owning ChoiceList.
 */
package unnamed;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

class ExpandableChoiceView extends ExpandableListView implements ContextMenuListener
{
	public ExpandableChoiceView(ChoiceList owner, Context context)
	{
		super(context);
		this.owner = owner;
		super.setOnItemLongClickListener(new ExpandableLongClickListener(this, owner));
		super.setOnGroupClickListener(new GroupClickListener(this, owner));
		super.setOnChildClickListener(new ChildClickListener(this, owner));
	}

	public void onItemAction(ViewHolder vh)
	{
		owner.self.handleItemClick(vh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		// Recorded before the event is passed on, so the value is set before the list handles the
		// touch.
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
