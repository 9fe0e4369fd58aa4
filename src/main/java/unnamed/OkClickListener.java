/*
 * Negative dialog button handler: closes the dialog, then reports BACK_ITEM to the listener rather
 * than the current cancelItem.
 */
package unnamed;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener
{
	OkClickListener(final ChoiceList owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.dialog.dismissDialog();
		if (owner.listener != null)
			owner.listener.onItemPicked(DialogHost.BACK_ITEM, owner.self);
	}

	final ChoiceList owner;
}
