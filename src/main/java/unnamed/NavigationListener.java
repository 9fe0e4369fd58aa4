/*
 * Handles alert buttons from MessageDialogs.buildDialog. Cancel calls quit with flag on the
 * current Platform, or on NavBrowser when there is no Platform; any other pick shows nextScreen if
 * it is set.
 */
package unnamed;

import fendelor.apps.navBrowser.NavBrowser;

final class NavigationListener implements SelectionListener
{
	final boolean flag;
	final DialogHost nextScreen;

	NavigationListener(boolean pFlag, DialogHost pNextScreen)
	{
		this.flag = pFlag;
		this.nextScreen = pNextScreen;
	}

	public void onItemPicked(ListItem command, DialogHost dlg)
	{
		if (command == MessageDialogs.cancelCommand)
		{
			if (Platform.getCurrent() != null)
			{
				Platform.getCurrent().quit(this.flag);
			}
			else if (NavBrowser.instance != null)
			{
				NavBrowser.instance.quit(this.flag);
			}
		}
		else if (this.nextScreen != null)
		{
			MainApp.getDisplay().show(this.nextScreen);
		}
	}	
}
