package unnamed;

class AddRootForm extends TextInputForm
{
	final DirectoryBrowser browser;
	
	AddRootForm(DirectoryBrowser browser,final String title, final String label, String initialValue, int maxSize, int constraints)
	{
		super (title, label, initialValue, maxSize, constraints);
		this.browser = browser;
	}
	
	@Override
	public void onItemPicked(ListItem command, DialogHost dialog)
	{
		String path = ((TextInputForm) dialog).getInput();
		dismiss();
		if (command != DialogHost.BACK_ITEM) {
			// add "file:///" as basic
			path = !path.startsWith("file:") ? "file:///" + path : path;
			DirectoryBrowser.addAdditionalRoot(path);
			browser.menu.refresh();
			// The menu is cleared first so the reload starts from an empty list.
			browser.loadDirAsync(); // let's reload with new Roots
		}
	}
}
