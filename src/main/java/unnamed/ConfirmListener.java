/*
 * Any pick in the progress dialog marks the shared holder cancelled and clears the title info that
 * ProgressRunnable set.
 */
package unnamed;

final class ConfirmListener
	implements SelectionListener
{
	final ProgressListener holder;

	ConfirmListener(ProgressListener pHolder)
	{
		this.holder = pHolder;
	}

	public void onItemPicked(ListItem command, DialogHost dlg)
	{
		this.holder.cancelled = true;
		dlg.setTitleInfo((TitleSource)null);
	}
}
