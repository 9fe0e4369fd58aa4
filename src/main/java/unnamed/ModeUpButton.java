/*
 * Button that raises its toolbar's mode by one, never above 2, then reports the mode to
 * onModeChanged even when it did not change.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

class ModeUpButton extends IconButton {
    final ModeToolbar owner;

    ModeUpButton(ModeToolbar toolbar, String image, String icon) {
        super(image, icon);
        this.owner = toolbar;
    }

    @Override
    public void onClick() {
        MIDlet.noOp();
        if (this.owner.mode < 2) {
            this.owner.mode++;
        }
        this.owner.onModeChanged(this.owner.mode);
    }
}
