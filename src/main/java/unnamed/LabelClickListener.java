/*
 * Click handler for a LabeledTextView that passes its first, smallest-priority menu item to the
 * view's ItemAction; with no items it does nothing.
 */
package unnamed;

import android.view.View;

class LabelClickListener implements View.OnClickListener
{
	LabelClickListener(final LabeledTextView owner, final DialogView callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View view)
	{
		if (!owner.menuItems.isEmpty())
			owner.callback.onAction((ListItem) owner.menuItems.firstElement(), callback);
	}

	final LabeledTextView owner;
	final DialogView callback;
}
