package unnamed;

import android.widget.FrameLayout;

import javax.microedition.midlet.MIDlet;

/**
 * The app on its MIDlet: the main screen, on which the map is shown.
 */
public class MainApp {
    public static MainApp instance;

    final MIDlet midlet;

    public MainApp(MIDlet midlet) {
        this.midlet = midlet;
        instance = this;
        new AppRoot(new FrameLayout(midlet));
    }

    /** Shows the main screen. */
    public static void showMainScreen() {
        instance.midlet.setContentView(AppRoot.instance.rootView);
    }
}
