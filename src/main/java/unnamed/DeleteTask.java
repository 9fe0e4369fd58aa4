/*
 * Deletes the confirmed item's path in the background, then reloads the listing, or logs the
 * failure without reloading.
 */
package unnamed;

class DeleteTask extends BaseTask
{
	final DeleteConfirmListener confirm;
	
	DeleteTask (DeleteConfirmListener confirm)
	{
		this.confirm = confirm;
	}
	
	@Override
	public void execute()
	{
		FileTask.delete(confirm.item.path);
	}
	
	@Override
	public void onFinished()
	{
		if (error == null) {
			confirm.browser.browser.updateMenu(true);
		} else {
			Logger.logError(Strings.errorDeleteFile, error);
		}
	}
}
