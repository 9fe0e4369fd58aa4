/*
 * Runs loadDirSync in the background and shows the rebuilt menu when it succeeds; a
 * NavigationException or other failure is logged instead.
 */
package unnamed;

class LoadDirTask extends BaseTask
{
	final DirectoryBrowser browser;
	LoadDirTask(DirectoryBrowser browser)
	{
		this.browser = browser;
	}
	
	@Override
	public void execute() throws NavigationException
	{
		browser.loadDirSync();
	}

	@Override
	public void onFinished()
	{
		if (error == null) {
			MainApp.getDisplay().show(browser.menu);
		} else {
			Logger.logError("File Error", error);
		}
	}
}
