/*
 * Builds a horizontal row of an optional image view and a label. The label shows the text, or the
 * alternative text when there is no image, and is left out when that text is empty. Menu items are
 * only kept for the host to read; the row has no actions, and change and state calls do nothing.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * A form row with an image: layout 1 shows the image alone, centred; layout 2 beside its label.
 * Without an image the alternative text shows.
 */
public class ImageDialogView extends LinearLayout implements DialogView {
    private final TextView label;
    private final Vector menuItems = new Vector();

    public ImageDialogView(String labelText, Image image, int layout, String alternative) {
        super(MIDlet.getCurrent());
        setOrientation(HORIZONTAL);
        // Only layout 1 centres the contents; any other value centres them vertically and keeps
        // them at the left.
        setGravity(layout == 1 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        if (image != null) {
            ImageView picture = new ImageView(getContext());
            picture.setImageBitmap(image.bitmap);
            addView(picture);
        }
        label = new TextView(getContext());
        label.setTextColor(0xf0000000);
        label.setText(image == null ? alternative : labelText);
        label.setPadding(6, 0, 0, 0);
        // With empty text the row holds just the image.
        if (label.getText() != null && label.getText().length() > 0) {
            addView(label);
        }
    }

    public View getView() {
        return this;
    }

    public Vector getMenuItems() {
        return menuItems;
    }

    public void addMenuItem(ListItem item) {
        menuItems.addElement(item);
    }

    public ItemAction getActions() {
        return null;
    }

    public void setChangeListener(ItemCallback callback) {
    }

    /**
     * Reads the label even when it was not added to the row, giving its text or an empty string.
     */
    public String getPrefix() {
        return label.getText().toString();
    }

    public void setPrefix(String prefix) {
        label.setText(prefix);
    }

    public void onStateChanged(int state) {
    }
}
