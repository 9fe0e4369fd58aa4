package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A message form with an optional image that may close itself after a timeout; the Display then
 * shows the screen it was given to go on to.
 */
public class Alert extends MenuDialog implements Runnable {
    /** Keeps the alert open until a command is chosen. */
    public static final int FOREVER = -2;

    /**
     * The default is FOREVER, so no timer is posted unless setTimeout gives a positive value.
     */
    private int timeout = FOREVER;
    DialogHost next;

    public Alert(String title, String text, Image image, AlertType type) {
        super(title);
        if (image != null) {
            addImage(image);
        }
        if (text != null) {
            addText(text);
        }
    }

    public void setTimeout(int milliseconds) {
        timeout = milliseconds;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A timeout of 0 or FOREVER posts nothing.
        if (timeout > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this, timeout);
        }
    }

    /** The timeout: closes the alert and goes on to the next screen. */
    public void run() {
        // If a command already closed the alert, the timer does nothing, so next is not shown a
        // second time.
        if (isShowing()) {
            dismissDialog();
            if (next != null) {
                MainApp.getDisplay().show(next);
            }
        }
    }
}
