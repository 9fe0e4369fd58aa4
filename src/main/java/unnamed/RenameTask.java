/*
 * Renames the item in the background to the entered name, mapped through the PathMapper if one is
 * set, then reloads the listing or logs the failure.
 */
package unnamed;

class RenameTask extends BaseTask
{
	final RenameForm task;
	final TextInputForm input;
	
	RenameTask(RenameForm task, TextInputForm input)
	{
		this.task = task;
		this.input = input;
	}

	@Override
	public void execute()
	{
		String name = input.getInput();
		if (name != null) {
			if( task.browser.pathMapper != null ) {
				name = task.browser.pathMapper.mapWithLabel(name, task.item.label);
			}
			// The extension is added unless the lowercased name already ends with it, so "walk"
			// with ".trk" becomes "walk.trk".
			if (!name.toLowerCase().endsWith(task.extension)) {
				name += task.extension;
			}
			
			FileTask.renameTo(task.item.path, name);
		}
	}
	
	@Override
	public void onFinished()
	{
		if (error == null) {
			task.browser.browser.updateMenu(true);
		} else {
			Logger.logError(Strings.errorRename, error);
		}
	}
}
