/*
 * Holds the paste target. The confirm command starts a PasteTask and any other answer reloads the
 * listing; the browser also calls it directly when nothing exists at the target.
 */
package unnamed;

class PasteConfirmListener implements SelectionListener
{
	final String newPath;
	final DirectoryBrowser browser;
	
	PasteConfirmListener(DirectoryBrowser browser, String newPath)
	{
		this.browser = browser;
		this.newPath = newPath; 
	}
	
	@Override
	public void onItemPicked(ListItem command, DialogHost dialog)
	{
		if (command == MessageDialogs.helpCommand) {
			Dispatcher.execute(new PasteTask(this));
		} else {
			browser.browser.updateMenu(true);
		}
	}
}
