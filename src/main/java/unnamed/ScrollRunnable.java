/*
 * Deferred jump of a horizontal scroll view to the pager's scrollOffset, read when run rather than
 * when posted.
 */
package unnamed;

import android.widget.HorizontalScrollView;

class ScrollRunnable implements Runnable {
	final PagedScrollView outer;
	final HorizontalScrollView view;

	ScrollRunnable(PagedScrollView scrollView, HorizontalScrollView view) {
		outer = scrollView;
		this.view = view;
	}

	public void run() {
		view.scrollTo(outer.scrollOffset, 0);
	}
}
