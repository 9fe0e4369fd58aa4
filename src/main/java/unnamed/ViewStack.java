package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The pages shown over the map on the main screen: the latest shown is on top. Mode 1 shows the
 * pages, 0 hides them.
 */
public class ViewStack {
    private final FrameLayout root;

    ViewStack(FrameLayout root) {
        this.root = root;
    }

    /** Shows the page; in front, it goes on top. */
    public void show(View page, boolean front) {
        // A page held by another parent is detached first, since a view has one parent. A page
        // already here keeps its place unless front is set.
        if (page.getParent() != root) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            root.addView(page);
        }
        if (front) {
            page.bringToFront();
        }
    }

    public void setMode(int mode) {
        // Starts at 1, so the first child is left as it is. Any mode other than 1 hides the pages.
        for (int i = 1; i < root.getChildCount(); i++) {
            root.getChildAt(i).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void remove(View page) {
        root.removeView(page);
    }
}
