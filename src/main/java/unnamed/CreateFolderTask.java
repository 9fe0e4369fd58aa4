/*
 * Background task that creates a folder, named by the form input, inside the browser's current
 * directory, then reloads the listing or logs the failure.
 */
package unnamed;

class CreateFolderTask extends BaseTask
{
	final TextInputForm input;
	final NewFolderForm form;
	
	CreateFolderTask(NewFolderForm form, TextInputForm input)
	{
		this.form = form;
		this.input = input;
	}

	@Override
	public void execute()
	{
		String name = input.getInput();
		if (name != null) FileTask.createFile(form.browser.currentPath + name + "/");
	}

	@Override
	public void onFinished()
	{
		if (error == null) {
			form.browser.browser.updateMenu(true);
		} else {
			Logger.logError(Strings.errorCreateDirectory, error);
		}
	}
}
