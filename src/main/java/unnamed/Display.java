package unnamed;

import android.app.Dialog;

import java.util.Vector;

/**
 * Shows the app's screens, each a dialog over the main screen. Screens stack: showing one puts it
 * on top, and showing one that is already open closes those above it, so the previous screen comes
 * back.
 */
public class Display {
    private final Vector screens = new Vector();

    /** Shows the screen; null goes back to the main screen. Off the UI thread it is shown from there. */
    public void show(final DialogHost screen) {
        // Dialogs must be shown on the UI thread, so the call is reposted there with the same
        // screen.
        if (!MainApp.isUiThread()) {
            MainApp.invokeLater(new Runnable() {
                public void run() {
                    show(screen);
                }
            });
            return;
        }
        if (screen == null) {
            closeAll();
            return;
        }
        // Done first, so a screen the user already closed is added again instead of being found.
        forgetClosed();
        int index = screens.indexOf(screen);
        if (index >= 0) {
            // The screens above are dismissed topmost first, leaving the found screen on top.
            while (screens.size() > index + 1) {
                ((DialogHost) screens.lastElement()).dismissDialog();
                screens.removeElementAt(screens.size() - 1);
            }
        } else {
            screens.addElement(screen);
        }
        Object dialog = screen.getDialog();
        // Skipped for a dialog still open, so going back to it does not show it twice.
        if (dialog instanceof Dialog && !((Dialog) dialog).isShowing()) {
            ((Dialog) dialog).show();
        } else if (dialog instanceof MenuRow) {
            ((MenuRow) dialog).refresh();
        }
    }

    /** Shows the alert; when it times out, next is shown. */
    public void showAlert(Alert alert, DialogHost next) {
        // Set before showing, so the alert has its next screen when it times out.
        alert.next = next;
        show(alert);
    }

    /** The screen on top, or null while the main screen shows. */
    public DialogHost getCurrent() {
        forgetClosed();
        return screens.isEmpty() ? null : (DialogHost) screens.lastElement();
    }

    void closeAll() {
        while (!screens.isEmpty()) {
            ((DialogHost) screens.lastElement()).dismissDialog();
            screens.removeElementAt(screens.size() - 1);
        }
    }

    private void forgetClosed() {
        // Runs backwards so removals do not shift the screens not yet checked.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!((DialogHost) screens.elementAt(i)).isShown()) {
                screens.removeElementAt(i);
            }
        }
    }
}
