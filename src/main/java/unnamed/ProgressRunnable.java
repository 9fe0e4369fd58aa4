/*
 * Builds the progress dialog on the UI thread. It adds an abort button, one labelled text view
 * stored into holder.label where other code can reach it, and the optional listener. The message
 * becomes title info only after the dialog is shown.
 */
package unnamed;

final class ProgressRunnable implements Runnable
	{
		final ProgressListener holder;
		final String title;
		final SelectionListener listener;
		final String message;

		ProgressRunnable(ProgressListener pHolder, String pTitle, SelectionListener pConfirmListener, String pMessage)
		{
			this.holder = pHolder;
			this.title = pTitle;
			this.listener = pConfirmListener;
			this.message = pMessage;
		}

		public void run()
		{
			if (MainApp.getDisplay() != null)
			{
				MenuDialog dlg = new MenuDialog("");
				dlg.setTitleInfo((TitleSource)null);
				dlg.addMenuItem(MessageDialogs.abortCommand);
				
				this.holder.label = new LabeledTextView(title, "");
				dlg.addItem(this.holder.label);
				
				if (this.listener != null)
				{
					dlg.setItemListener(this.listener);
				}
				
				MainApp.getDisplay().show(dlg);
				dlg.setTitleInfo(new TitleSource(this.message));
			}
		}
}
