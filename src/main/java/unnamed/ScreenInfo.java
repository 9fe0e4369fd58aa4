package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The size of the screen in pixels.
 */
public class ScreenInfo {
    public static int getWidth() {
        // Read at every call, so the value follows the current display.
        return MIDlet.getCurrent().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return MIDlet.getCurrent().getResources().getDisplayMetrics().heightPixels;
    }
}
