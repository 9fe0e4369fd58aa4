package javax.microedition.midlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Surface;
import android.view.View;

/**
 * The app's own J2ME-style MIDlet: the Activity that hosts every screen and is the Context of every
 * view.
 */
public class MIDlet extends Activity {
    /**
     * The MIDlet created most recently; onCreate sets it.
     */
    private static MIDlet current;

    /** Height of the status bar, which the display height includes but the app cannot use. */
    public static int statusBarHeight;

    /** The MIDlet that runs now, used as the app's Context; null before the first start. */
    public static MIDlet getCurrent() {
        return current;
    }

    /** The screen's rotation in degrees; 0 is the natural (portrait) orientation. */
    public static int getRotation() {
        // Before the first onCreate there is no display to ask, so the natural orientation is
        // assumed.
        if (current == null) {
            return 0;
        }
        // Maps Surface's rotation constants to degrees. Any other value is taken as 0.
        switch (current.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** A call of the app's code that does nothing. */
    public static void noOp() {
    }

    /** Opens the URL in the app that handles it, e.g. the browser. Returns false: the app goes on. */
    public boolean platformRequest(String url) {
        // With no app to handle the URL, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return false;
    }

    /** The application property of that name: "Platform" is the device's maker and model, "Model" its model. */
    public String getAppProperty(String name) {
        // Any other name gives null.
        return "Platform".equals(name) ? Build.MANUFACTURER + " " + Build.MODEL : "Model".equals(name) ? Build.MODEL : null;
    }

    /** A view that builds its own context menu, such as a list shown inline, is asked for it. */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Only views that build their own menu are asked. Others get no context menu.
        if (view instanceof View.OnCreateContextMenuListener) {
            ((View.OnCreateContextMenuListener) view).onCreateContextMenu(menu, view, menuInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        // The system's status bar dimension is looked up by name. When it is missing, the id is 0
        // and the height stays 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
