package unnamed;

class LoadDirThread extends WorkerThread
{
	final DirectoryBrowser browser;
	
	LoadDirThread(DirectoryBrowser browser, String name, boolean autoStop)
	{
		super(name, autoStop);
		this.browser = browser;
	}

	@Override
	public void execute() throws NavigationException
	{
		// Same load as the posted task, but run on a worker thread that can be cancelled.
		browser.loadDirSync2();
	}
}
