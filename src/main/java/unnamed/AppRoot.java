package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * The app's root: the main screen's view, and the toast that message dialogs reuse.
 */
public class AppRoot {
    public static AppRoot instance;

    public View rootView;
    public Toast toast;

    public AppRoot(View rootView) {
        this.rootView = rootView;
        instance = this;
    }
}
