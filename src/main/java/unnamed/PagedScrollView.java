/*
 * Horizontal scroller that shows one screen-wide page at a time from a single LinearLayout child,
 * snapping between pages instead of scrolling freely. onTouch measures the drag between the first
 * move and the release, flips at most one page, and scrolls to currentPage times pageStep.
 * updateLayout resizes the view and each page to the screen or display size whenever that size
 * changes. The current page is remembered by writing its view's getPreferredHeight value under the
 * config key widget.frameid, and snapToPage reads it back to return there.
 */
package unnamed;

import android.content.Context;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import javax.microedition.midlet.MIDlet;

public class PagedScrollView extends HorizontalScrollView implements GestureDetector.OnGestureListener, View.OnTouchListener {

	/**
	 * Last applied size; updateLayout only lays out again when the new size differs.
	 */
	private int pageWidth, pageHeight;

	private LinearLayout pageContainer;

	/**
	 * Pixel x offset of the current page, read by ScrollRunnable when it runs.
	 */
	int scrollOffset = 0;

	/**
	 * pageCount caps forward flips and is set only by the int constructor, so the no-argument
	 * constructor leaves it 0.
	 */
	private int pageCount = 0, currentPage = 0;

	private GestureDetector gestureDetector;

	private float touchX, touchStartX = 0;
	/**
	 * True while waiting for the first move of a gesture, whose raw x then becomes touchStartX.
	 */
	private boolean dragStarted = true;
	/**
	 * Pixel width of one page step; starts at the screen width and follows the width applied by
	 * updateLayout.
	 */
	private int pageStep = 0;
	/**
	 * onFling handles flings only while this is false.
	 */
	private boolean swipeEnabled = true;
	private Display display = ((WindowManager) MIDlet.getCurrent().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

	/**
	 * Only this constructor creates the gesture detector and installs this view as its own touch
	 * listener, so touch paging needs it.
	 */
	public PagedScrollView(int pages) {
		this();
		this.pageCount = pages;
		pageStep = ScreenInfo.getWidth();
		gestureDetector = new GestureDetector(this);
		setOnTouchListener(this);
	}

	public PagedScrollView() {
		super(MIDlet.getCurrent());
		update();
	}

	public void update() {
		updateLayout(false);
	}

	public void updateLayout(boolean fixed) {
		int width = fixed ? display.getWidth() : ScreenInfo.getWidth();
		// The fixed height subtracts MIDlet.statusBarHeight from the display height.
		int height = fixed ? display.getHeight() - MIDlet.statusBarHeight : ScreenInfo.getHeight();
		if (pageWidth != width || pageHeight != height) {
			pageWidth = width;
			pageHeight = height;
			ViewGroup.LayoutParams lp = getLayoutParams();
			if (lp != null) {
				// At rotation 0 the height is pinned and the width fills the parent; otherwise the
				// width is pinned and the height fills.
				if (MIDlet.getRotation() == 0) {
					lp.height = height;
					lp.width = ViewGroup.LayoutParams.FILL_PARENT;
				} else {
					lp.width = width;
					lp.height = ViewGroup.LayoutParams.FILL_PARENT;
				}
			} else {
				if (MIDlet.getRotation() == 0) {
					setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height));
				} else {
					setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT));
				}
			}
			// Every page gets the same size, and pageStep follows the width so scroll offsets stay
			// page-aligned; non-positive sizes are skipped.
			if (pageContainer != null) {
				int count = pageContainer.getChildCount();
				for (int i = 0; i < count; i++) {
					View v = pageContainer.getChildAt(i);
					lp = v.getLayoutParams();
					if (height > 0) {
						if (lp != null) {
							lp.height = height;
						}

						v.setMinimumHeight(height);
					}
					if (width > 0) {
						if (lp != null) {
							lp.width = width;
						}
						pageStep = width;
						v.setMinimumWidth(width);
					}
					if (v instanceof SizedView)
						((SizedView) v).setSize(width, height);
				}
			}
		}
	}

	/**
	 * Needs the page container set by addView, as does every method that reads pageContainer.
	 */
	public void snapToPage() {
		int pos = findCurrentPage();
		if (pos < pageContainer.getChildCount()) {
			setCurrentView(pageContainer.getChildAt(pos));
		}
	}

	/**
	 * Returns the first SizedView whose getPreferredHeight equals the saved id, or 0 when no page
	 * matches.
	 */
	private int findCurrentPage() {
		int pos = 0, hash = loadFrameId(), count = pageContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = pageContainer.getChildAt(i);
			if (v instanceof SizedView && ((SizedView) v).getPreferredHeight() == hash) {
				pos = i;
				break;
			}
		}
		return pos;
	}

	/**
	 * The scroll is posted to the view's message queue, so it happens later on the UI thread using
	 * the scrollOffset current at that time. A view not in the container changes nothing.
	 */
	public void setCurrentView(View v) {
		final int count = pageContainer.getChildCount();

		for (int i = 0; i < count; i++) {
			if (v == (pageContainer.getChildAt(i))) {
				currentPage = i;
				scrollOffset = currentPage * pageStep;
				this.post(new ScrollRunnable(this, this));
				saveFrameId(currentPage);
			}
		}

	}

	public boolean isCurrentView(View v) {
		boolean b = false;
		int count = pageContainer.getChildCount();

		for (int i = 0; i < count; i++) {
			if (v == (pageContainer.getChildAt(i))) {
				if (i == currentPage) {
					b = true;
					break;
				}
			}
		}
		return b;
	}

	/**
	 * The most recently added child becomes the page container; it must be a LinearLayout or the
	 * cast throws ClassCastException.
	 */
	@Override
	public void addView(View child) {
		super.addView(child);
		pageContainer = (LinearLayout) child;
	}

	/**
	 * The gesture detector sees each event first, and the manual paging below is skipped only when
	 * it consumes the event.
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (gestureDetector.onTouchEvent(motionEvent)) {
			return true;
		}

		boolean result = false;
		int index;
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
			dragStarted = true;
			touchX = (int) motionEvent.getRawX();
			// a drag of more than a tenth of a page flips the page
			index = pageStep / 10;
			// With pageStep 480 the threshold is 48 px. A finger moving left from x 300 to 200
			// advances one page, capped at pageCount - 1, while a 30 px drag snaps back to the
			// current page.
			if (touchStartX - touchX > index) {
				if (currentPage < pageCount - 1) {
					currentPage++;
				}
			} else if (touchX - touchStartX > index) {
				if (currentPage > 0) {
					currentPage--;
				}
			}
			scrollOffset = currentPage * pageStep;
			smoothScrollTo(scrollOffset, 0);
			saveFrameId(currentPage);
			result = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragStarted) {
				touchStartX = (int) motionEvent.getRawX();
				dragStarted = false;
			}
			break;
		}
		return result;
	}

	/**
	 * Acts only while swipeEnabled is false. A fling covering more than 300 px with horizontal
	 * speed over 300 moves one page, and a right-to-left fling advances: deltaX 350 at velocity
	 * -800 goes forward.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean result = false;

		float deltaX;
		if (!swipeEnabled && e1 != null && e2 != null) {
			deltaX = e1.getX() - e2.getX();
			if (deltaX > 300 && Math.abs(velocityX) > 300) {
				if (currentPage < pageCount - 1) {
					currentPage++;
				}
				result = true;
			} else if (deltaX * -1 > 300 && Math.abs(velocityX) > 300) {
				if (currentPage > 0) {
					currentPage--;
				}
				result = true;
			}
			scrollOffset = currentPage * pageStep;
			smoothScrollTo(0, scrollOffset);
		}
		return result;
	}

	/**
	 * Returning false from these detector callbacks leaves the events unconsumed, so onTouch's own
	 * paging still runs.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Stores the page view's getPreferredHeight value as a string. Pages that are not a SizedView,
	 * or that give a negative value, store nothing, and config failures are only printed.
	 */
	private void saveFrameId(int i) {
		int fp = -1;
		if (i < pageContainer.getChildCount()) {
			View v = pageContainer.getChildAt(i);
			if (v instanceof SizedView) {
				fp = ((SizedView) v).getPreferredHeight();
			}
		}
		if (fp >= 0) {
			try {
				Config.getInstance().set("widget.frameid", "" + fp);
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
	}

	/**
	 * Returns -1 when reading or parsing the stored value throws.
	 */
	private int loadFrameId() {
		int fp = -1;
		try {
			fp = TextUtil.parseInt(Config.getInstance().get("widget.frameid"));
		} catch (Exception err) {
			err.printStackTrace();
		}
		return fp;
	}
}
