/*
 * Places a ModeToolbar's two buttons for a size of x by y on the UI thread, then resets the
 * toolbar's mode to 0.
 */
package unnamed;

import android.widget.RelativeLayout;

class ToolbarLayoutTask implements Runnable {
    final ModeToolbar owner;
    final int x;
    final int y;

    ToolbarLayoutTask(ModeToolbar toolbar, int x, int y) {
        this.owner = toolbar;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // Removed first, because a view that still has a parent cannot be added again.
        this.owner.removeView(this.owner.downButton.getView());
        this.owner.removeView(this.owner.upButton.getView());
        RelativeLayout.LayoutParams downButtonLayout = new RelativeLayout.LayoutParams(this.owner.buttonWidth, this.owner.buttonHeight);
        // Both buttons sit 9 pixels from the right edge: x=480 with width 48 gives leftMargin 423.
        downButtonLayout.leftMargin = (this.x - this.owner.buttonWidth) - 9;
        // With y=800, height=48: down top=686, up top=743, 9 pixels apart.
        downButtonLayout.topMargin = this.y - (this.owner.buttonHeight * 2) - 18;
        this.owner.addView(this.owner.downButton.getView(), downButtonLayout);
        RelativeLayout.LayoutParams upButtonLayout = new RelativeLayout.LayoutParams(this.owner.buttonWidth, this.owner.buttonHeight);
        upButtonLayout.leftMargin = (this.x - this.owner.buttonWidth) - 9;
        upButtonLayout.topMargin = (this.y - this.owner.buttonHeight) - 9;
        this.owner.addView(this.owner.upButton.getView(), upButtonLayout);
        // Every layout, including one after a size change, resets the mode to 0.
        this.owner.setMode(0);
    }
}
