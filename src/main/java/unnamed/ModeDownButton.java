/*
 * Button that lowers its toolbar's mode by one, never below 0, then reports the mode to
 * onModeChanged even when it did not change.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

class ModeDownButton extends IconButton {
    final ModeToolbar owner;

    ModeDownButton(ModeToolbar toolbar, String image, String icon) {
        super(image, icon);
        this.owner = toolbar;
    }

    @Override
    public void onClick() {
        MIDlet.noOp();
        if (this.owner.mode > 0) {
            this.owner.mode--;
        }
        this.owner.onModeChanged(this.owner.mode);
    }
}
