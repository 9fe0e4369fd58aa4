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
		// An empty field adds nothing.
		if (command != DialogHost.BACK_ITEM && path != null) {
			// add "file:///" as basic
			path = !path.startsWith("file:") ? "file:///" + path : path;
			DirectoryBrowser.addAdditionalRoot(path);
			browser.updateMenu(true); // let's reload with new Roots
		}
	}
}
