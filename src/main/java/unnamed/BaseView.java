package unnamed;

import android.graphics.Canvas;
import android.view.View;

import javax.microedition.midlet.MIDlet;

/**
 * A view that draws itself with the J2ME-style Graphics.
 */
public abstract class BaseView extends View {
    public BaseView() {
        // Built on the current MIDlet, so it must not be created before MIDlet.onCreate.
        super(MIDlet.getCurrent());
    }

    protected abstract void draw(Graphics g);

    protected void onDraw(Canvas canvas) {
        // A new Graphics is made for each draw, sized to the view as it is now.
        draw(new Graphics(canvas, getWidth(), getHeight()));
    }
}
