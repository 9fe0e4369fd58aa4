/*
 * Handles a dialog button press for a ChoiceList owner. With no items it closes the dialog and
 * reports the back item, with one item it closes and reports that item, and with more it opens the
 * list's context menu.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
	ConfirmClickListener(final ChoiceList owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (owner.items.size() == 0)
		{
			owner.dialog.dismissDialog();
			if (owner.listener != null)
				owner.listener.onItemPicked(DialogHost.BACK_ITEM, owner.self);
		}
		else if (owner.items.size() == 1)
		{
			owner.dialog.dismissDialog();
			if (owner.listener != null)
				owner.listener.onItemPicked((ListItem) owner.items.lastElement(), owner.self);
		}
		else
			owner.dialog.openContextMenu(owner.self.listView);
	}

	final ChoiceList owner;
}
