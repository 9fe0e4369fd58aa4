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
		// Cancelling only redisplays the menu without reloading.
		if (command == MainApp.backCommand) {
			/* cancel... */
			browser.browser.updateMenu(false);
		} else {
			Dispatcher.post(new CreateFolderTask(this, task));
		}
	}

}
