package unnamed;

import android.view.Display;
import android.view.View;
import android.widget.Toast;

import javax.microedition.midlet.MIDlet;

/**
 * The app's root: the main screen's view, the toast that message dialogs reuse, the UI thread,
 * the screen, and the screen settings.
 */
public class AppRoot {
    public static AppRoot instance;
    public static final Settings settings = new Settings();

    public View rootView;
    public Toast toast;
    /** The thread that draws the screens. */
    public final Thread uiThread = Thread.currentThread();
    public final Display display;

    public AppRoot(View rootView) {
        this.rootView = rootView;
        // Needs the current MIDlet, so it can only run after MIDlet.onCreate.
        display = MIDlet.getCurrent().getWindowManager().getDefaultDisplay();
        instance = this;
    }

    /**
     * The root built last, or null before any was built.
     */
    public static AppRoot getInstance(MIDlet midlet) {
        return instance;
    }

    /** The screen settings: screenMode 1 to 5 picks a screen class, 0 leaves it to the screen size. */
    public static class Settings {
        public int screenMode;
    }
}
