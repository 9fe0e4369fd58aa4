/*
 * Listener for the help alert. Either button shows the screen that was current before the alert;
 * any button other than the OK-only item also asks the platform to open the help link, and shows
 * an error if that fails.
 */
package unnamed;

final class HelpListener implements SelectionListener 
{
	final DialogHost previousBrowserState;
	final String helpUrl;

	HelpListener(DialogHost currentBrowserState, String link)
	{
		this.previousBrowserState = currentBrowserState;
		this.helpUrl = link;
	}

	public void onItemPicked(ListItem command, DialogHost dlg)
	{
		if(command == MessageDialogs.okOnlyCommand)
		{
			MainApp.getDisplay().show(this.previousBrowserState);
		}
		else
		{
			try
			{
				MainApp.getDisplay().show(this.previousBrowserState);
				Platform.getCurrent().getMidlet().platformRequest(this.helpUrl);
			}
			catch (Exception e)
			{
				Logger.showError("Fehler beim Öffnen der Hilfe!", e);
			}
		}
	}
}
