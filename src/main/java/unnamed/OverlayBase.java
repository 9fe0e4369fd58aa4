package unnamed;

import android.view.KeyEvent;

/**
 * A panel drawn over the map (MainApp.mapView) that takes the map's touches and keys while it is
 * attached.
 */
public abstract class OverlayBase {
    /**
     * Called last in MapView.onDraw, in view pixels, so it covers the map.
     */
    public abstract void draw(Graphics g);

    /**
     * MapView returns this as the touch result; false on a press stops Android sending the rest of
     * that gesture.
     */
    public boolean onTouchDown(int x, int y) {
        return false;
    }

    public boolean onTouchMove(int x, int y) {
        return false;
    }

    public boolean onTouchUp(int x, int y) {
        return false;
    }

    /**
     * MapView returns this to Android as it is; the map does not act on the key either way.
     */
    public boolean onKeyPressed(int key) {
        return false;
    }

    /** Draws the overlay in the screen mode. */
    public void render(Graphics g, int screenMode) {
        draw(g);
    }

    /** Puts the overlay over the map. */
    public void attach() {
        // Needs MainApp.mapView; replaces any overlay already attached.
        MainApp.mapView.overlay = this;
        repaint();
    }

    /** Takes the overlay off the map. */
    public void detach() {
        // Only the attached overlay is removed, so detaching one that was replaced leaves the new
        // one.
        if (MainApp.mapView != null && MainApp.mapView.overlay == this) {
            MainApp.mapView.overlay = null;
            repaint();
        }
    }

    public int getWidth() {
        return MainApp.mapView == null ? 0 : MainApp.mapView.getWidth();
    }

    public int getHeight() {
        return MainApp.mapView == null ? 0 : MainApp.mapView.getHeight();
    }

    public void repaint() {
        if (MainApp.mapView != null) {
            MainApp.mapView.postInvalidate();
        }
    }

    /** The game action (javax.microedition.lcdui.Canvas) of an Android key; 0 for another key. */
    public static int mapKeyCode(int key) {
        // MapView hands keys mapped to 0 to Android's default handling.
        switch (key) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return javax.microedition.lcdui.Canvas.UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return javax.microedition.lcdui.Canvas.DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return javax.microedition.lcdui.Canvas.LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return javax.microedition.lcdui.Canvas.RIGHT;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return javax.microedition.lcdui.Canvas.FIRE;
            default:
                return 0;
        }
    }
}
