/*
 * Name prompt for a new folder: back re-shows the current menu without reloading, and any other
 * command starts a CreateFolderTask with this form's input.
 */
package unnamed;

class NewFolderForm extends TextInputForm
{
	final DirectoryBrowser browser;
	
	NewFolderForm(DirectoryBrowser browser,final String title, final String label, String initialValue)
	{
		super (title, label, initialValue);
		this.browser = browser;
	}
	
	@Override
	public void onItemPicked(ListItem command, DialogHost dialog)
	{
		TextInputForm task = (TextInputForm) dialog;
		if (command == DialogHost.BACK_ITEM) {
			/* cancel... */
			browser.browser.updateMenu(false);
		} else {
			Dispatcher.execute(new CreateFolderTask(this, task));
		}
	}

}
