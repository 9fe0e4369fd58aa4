/*
 * Answer handler for the delete confirmation: the confirm command starts a DeleteTask on the
 * chosen item, and any other answer just reloads the listing.
 */
package unnamed;

class DeleteConfirmListener implements SelectionListener
{
	final DirectoryBrowser browser;
	final FileItem item;
	
	DeleteConfirmListener(DirectoryBrowser browser, FileItem item)
	{
		this.browser = browser;
		this.item = item;
	}
	
	@Override
	public void onItemPicked(ListItem command, DialogHost dialog)
	{
		if (command ==  MessageDialogs.helpCommand) {
			Dispatcher.execute(new DeleteTask(this));
		} else {
			browser.browser.updateMenu(true);
		}
	}
}
