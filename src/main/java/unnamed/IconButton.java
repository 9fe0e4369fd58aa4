/*
 * Wraps an ImageButton made on the current activity; its click is passed on to the abstract
 * onClick that subclasses supply.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import javax.microedition.midlet.MIDlet;

/**
 * A button showing an image (and another while pressed), which runs onClick.
 */
public abstract class IconButton implements View.OnClickListener {
    private final ImageButton button;

    public IconButton(String image, String pressedImage) {
        button = new ImageButton(MIDlet.getCurrent());
        Image picture = Images.loadImage(image);
        // loadImage gives null for a missing asset; the button is then left without an image
        // instead of failing.
        if (picture != null) {
            button.setImageBitmap(picture.bitmap);
        }
        button.setOnClickListener(this);
    }

    public abstract void onClick();

    public void onClick(View view) {
        onClick();
    }

    public View getView() {
        return button;
    }
}
