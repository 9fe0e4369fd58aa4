/*
 * New-name prompt holding the item and the extension split off its displayed name: back re-shows
 * the menu without reloading, and any other command starts a RenameTask.
 */
package unnamed;

class RenameForm extends TextInputForm
{
	final DirectoryBrowser browser;
	final FileItem item;
	final String extension;
	
	RenameForm(DirectoryBrowser browser,final String title, final String label,
			   String initialValue, FileItem item, String extension)
	{
		super (title, label, initialValue);
		this.browser = browser;
		this.item = item;
		this.extension = extension;
	}

	@Override
	public void onItemPicked(ListItem command, DialogHost dialog)
	{
		TextInputForm task = (TextInputForm) dialog;
		if (command == DialogHost.BACK_ITEM) {
			/* cancel... */
			browser.browser.updateMenu(false);
		} else {
			Dispatcher.execute(new RenameTask(this, task));
		}
	}
}
