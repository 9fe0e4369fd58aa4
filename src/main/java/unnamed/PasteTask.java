/*
 * Copies the pending file to the target in the background. A cut also deletes the source and
 * clears the pending state, while a copied file stays pending for more pastes.
 */
package unnamed;

class PasteTask extends BaseTask
{
	final PasteConfirmListener listener;
	
	PasteTask(PasteConfirmListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void execute()
	{
		FileTask.copyFileTo(listener.browser.pendingItem.path, listener.newPath);
		if (listener.browser.pendingMove) {
			FileTask.delete(listener.browser.pendingItem.path);
			listener.browser.pendingItem = null;
			listener.browser.pendingMove = false;
		}
	}
	
	@Override
	public void onFinished()
	{
		if (error == null) {
			listener.browser.browser.updateMenu(true);
		} else {
			Logger.logError(Strings.errorPaste, error);
		}
	}
}
