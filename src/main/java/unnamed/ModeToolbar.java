/*
 * Overlay with two square buttons near the bottom-right corner that step a mode between 0 and 2.
 * The buttons change mode directly and call onModeChanged, which does nothing here; setMode and
 * refresh decide which buttons show. Layout runs in a posted ToolbarLayoutTask, which places the
 * buttons and resets the mode to 0.
 */
package unnamed;

import android.view.Display;
import android.widget.RelativeLayout;

import javax.microedition.midlet.MIDlet;

public class ModeToolbar extends RelativeLayout {
    IconButton upButton;
    IconButton downButton;
    int buttonWidth;
    int buttonHeight;
    public boolean enabled;
    public int mode;

    public ModeToolbar() {
        super(MIDlet.getCurrent());
        Display display = AppRoot.getInstance(MIDlet.getCurrent()).display;
        // Height available below MIDlet.statusBarHeight, used as the layout height.
        int yOffset = display.getHeight() - MIDlet.statusBarHeight;
        int screenWidth = display.getWidth();
        this.buttonWidth = Images.loadImage("menu.png").getWidth();
        // The buttons are square, with each side equal to the width of menu.png.
        this.buttonHeight = this.buttonWidth;
        this.downButton = new ModeDownButton(this, "ae_splitvert.png", "ae_splitvert.png");
        this.upButton = new ModeUpButton(this, "e_splitvert.png", "e_splitvert.png");
        // Called directly so that the first layout is posted at construction time.
        onSizeChanged(screenWidth, yOffset, screenWidth, yOffset);
    }

    public void onModeChanged(int newMode) {
    }

    public void refresh() {
        setMode(this.mode);
    }

    public void setMode(int newMode) {
        // When enabled, a request for 1 or 2 becomes mode 1 with only the down button shown. Every
        // other case stores the mode as given.
        if (!this.enabled || (newMode != 2 && newMode != 1)) {
            this.mode = newMode;
            switch (this.mode) {
                // Visibility 4 hides a button but keeps its space. Mode 0 hides down and mode 2
                // hides up, while any other value is stored with visibility left as it is.
                case 0:
                    this.downButton.getView().setVisibility(4);
                    this.upButton.getView().setVisibility(0);
                    return;
                case 1:
                    this.downButton.getView().setVisibility(0);
                    this.upButton.getView().setVisibility(0);
                    return;
                case 2:
                    this.downButton.getView().setVisibility(0);
                    this.upButton.getView().setVisibility(4);
                    return;
                default:
                    return;
            }
        }
        this.downButton.getView().setVisibility(0);
        this.upButton.getView().setVisibility(4);
        this.mode = 1;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        post(new ToolbarLayoutTask(this, width, height));
    }
}
