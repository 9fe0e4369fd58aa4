/*
 * Posted by postToast so that MessageDialogs.showToast runs on the UI thread with the captured
 * title, text and duration flag.
 */
package unnamed;

final class ToastRunnable implements Runnable
{
	final String title;
	final String text;
	final boolean longDuration;

	ToastRunnable(String pTitle, String pMsg, boolean pLongDuration)
	{
		this.title = pTitle;
		this.text = pMsg;
		this.longDuration = pLongDuration;
	}

	public void run()
	{
		MessageDialogs.showToast(this.title, this.text, this.longDuration);
	}
}
