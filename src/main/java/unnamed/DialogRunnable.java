/*
 * When run, builds and shows a MenuDialog; MessageDialogs.showCustomDialog posts it through
 * MainApp.invokeLater. It does nothing without a display. Otherwise it adds the given commands (or
 * the app's default command when none are given), the optional listener, callback and icon, and
 * then every content view in order.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

final class DialogRunnable implements Runnable
{
	final String title;
	final ListItem[] commands;
	final SelectionListener listener;
	final ItemCallback callback;
	final Image icon;
	final DialogView[] views;

	DialogRunnable(String pTitle, ListItem[] pCommands, SelectionListener pListener, 
			ItemCallback pCallback, Image picture, DialogView[] pContents)
	{
		this.title = pTitle;
		this.commands = pCommands;
		this.listener = pListener;
		this.callback = pCallback;
		this.icon = picture;
		this.views = pContents;
	}

	public void run() 
	{
		if (MainApp.getDisplay() != null)
		{
			MenuDialog dlg = new MenuDialog(this.title);
			
			if (this.commands != null)
			{
				for (int i = 0; i < this.commands.length; i++)
				{
					dlg.addMenuItem(this.commands[i]);
				}
			}
			else
			{
				dlg.addMenuItem(MainApp.defaultCommand);
			}
			
			if (this.listener != null)
			{
				dlg.setItemListener(this.listener);
			}
			
			if (this.callback != null)
			{
				dlg.setItemCallback(this.callback);
			}
			
			if (this.icon != null)
			{
				// Expects the image to contain a bitmap.
				dlg.setIcon(new BitmapDrawable(this.icon.bitmap));
			}
			
			// views is the only argument used without a null check.
			for (int i = 0; i < this.views.length; i++)
			{
				dlg.addItem(this.views[i]);
			}
			
			MainApp.getDisplay().show(dlg);
		}
	}
}
