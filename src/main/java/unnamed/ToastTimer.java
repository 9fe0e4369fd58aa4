package unnamed;

import android.os.CountDownTimer;

/**
 * Shows the shared toast again on every tick, keeping it visible through the countdown; finishing
 * does nothing.
 */
final class ToastTimer extends CountDownTimer 
{
	ToastTimer(long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
	}

	public void onTick(long millisUntilFinished)
	{
		AppRoot.instance.toast.show();
	}

	public void onFinish() { }
}
