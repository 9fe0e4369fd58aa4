package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import javax.microedition.midlet.MIDlet;

/**
 * Dialog host for a ChoiceList whose title, buttons and dismissal depend on the owner's menu
 * items.
 */
class ChoiceDialog extends AlertDialog
{

	public ChoiceDialog(ChoiceList owner, String title)
	{
		super(MIDlet.getCurrent());
		this.owner = owner;
		setInverseBackgroundForced(true);
		super.setIcon(0);
		// The title is attached here because owner.dialog is still null during construction, so
		// setTitleView would not attach it.
		owner.titleView = new ProgressTitleView(owner.title);
		setCustomTitle(owner.titleView);
		owner.titleSet = true;
		owner.setTitleInfo(null);
		super.setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle state)
	{
		// super.onCreate runs only for the first dialog built per list. Buttons are refreshed on
		// every create because they exist only after the dialog has been created.
		if (owner.firstCreate)
		{
			owner.firstCreate = false;
			super.onCreate(state);
		}
		updateButtons();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// With several menu items, regaining focus clears the selection.
		if (hasFocus && owner.items.size() > 1)
			owner.selectedIndex = -1;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes the dialog, then reports cancelItem.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			dismissDialog();
			owner.back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Buttons are null until the dialog is created, so calls made before then do nothing.
	 */
	final void updateButtons()
	{
		final Button positiveButton = getButton(AlertDialog.BUTTON_POSITIVE);
		if (positiveButton != null)
		{
			int rendered = 0;
			ListItem counted = null;
			for (final Object element : owner.items)
			{
				final ListItem item = (ListItem) element;
				// Type-8 items are excluded from the positive button count. Example: one type-1
				// and one type-8 item count as one, so the button shows the type-1 item.
				if (item.index != 8)
				{
					++rendered;
					counted = item;
				}
			}
			if (rendered == 0)
			{
				positiveButton.setText("");
				positiveButton.setVisibility(View.INVISIBLE);
			}
			else if (rendered == 1)
			{
				positiveButton.setText(counted);
				positiveButton.setVisibility(View.VISIBLE);
			}
			else
			{
				positiveButton.setText(Strings.titleOptions);
				positiveButton.setVisibility(View.VISIBLE);
			}
			final Button negativeButton = getButton(AlertDialog.BUTTON_NEGATIVE);
			negativeButton.setText(owner.cancelItem);
		}
	}

	public void dismissDialog()
	{
		if (owner.titleView != null)
			owner.titleView.setProgressTask(null);
		super.dismiss();
	}

	@Override
	public void dismiss()
	{
		if (owner.items.size() == 0)
			dismissDialog();
	}

	final ChoiceList owner;

	/**
	 * Passes the creation of the context menu on to the view, if it handles it.
	 *
	 * @param contextMenu the menu being created
	 * @param view        the view for which to pass the menu contents
	 * @param menuInfo    supplementary information about the context of the click
	 */
	@Override
	public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		if (view instanceof ContextMenuListener)
			((ContextMenuListener) view).onCreateContextMenu(contextMenu, view, menuInfo);
	}

	/**
	 * Call back method for the selection of an item from the floating context menu
	 * invoked in this dialog.
	 *
	 * @param item the menu item being invoked
	 * @return always true
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		return true;
	}
}
