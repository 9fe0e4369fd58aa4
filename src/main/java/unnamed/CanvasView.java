/*
 * Adapts an Android View into an abstract drawing surface that also acts as a dialog view with a
 * menu. Subclasses paint through drawContent using a reused Graphics wrapper, and receive key,
 * touch, focus and size events through empty hooks they override. Key presses are translated into
 * small action codes and offered to onAction, and the platform handling runs only when onAction
 * returns false. Menu items are kept in one Vector ordered by priority.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public abstract class CanvasView extends View implements DialogView {

	private ItemAction menu;
	private ItemCallback actionListener;
	private Graphics canvasWrapper = null;
	/**
	 * Menu items, kept in ascending priority order by addMenuItem.
	 */
	private Vector items = new Vector();

	protected CanvasView(String id) {
		super(MIDlet.getCurrent());
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		// Calls the onAction hook once with action 0 from inside this constructor, so an override
		// runs before any subclass field initializers and must tolerate unset fields.
		onAction(0, 0, 0, null);
	}

	public void setMinSize(int minWidth, int minHeight) {
		this.setMinimumWidth(minWidth);
		this.setMinimumHeight(minHeight);
	}

	// only the game action codes pass through, anything else maps to 0
	public int mapKeyCode(int keyCode) {
		// Example: key code 3 falls to the default branch and returns 0, while 5 is returned
		// unchanged.
		switch (keyCode) {
		case 1:
			keyCode = 1;
			break;
		case 2:
			keyCode = 2;
			break;
		case 5:
			keyCode = 5;
			break;
		case 6:
			keyCode = 6;
			break;
		case 8:
			keyCode = 8;
			break;
		default:
			keyCode = 0;
			break;
		}
		return keyCode;
	}

	/**
	 * The keyCode argument is not used for mapping; the event is translated, reported to
	 * onKeyMapped, then offered to onAction.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		int game = mapKeyEvent(msg);
		onKeyMapped(game);
		return onAction(game, 0, 0, null) ? true : super.onKeyDown(keyCode, msg);
	}

	/**
	 * Losing focus calls onFocusLost; gaining it repeats the same action-0 onAction call the
	 * constructor makes.
	 */
	public void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		if (!gainFocus) {
			onFocusLost();
		} else {
			onAction(0, 0, 0, null);
		}
	}

	/**
	 * D-pad arrows give the same codes mapKeyCode lets through, center and menu give 8, back gives
	 * -7 and delete 0x7F. Any other key gives its Unicode character, or the negated Android key
	 * code when it has none, so a key with code 24 and no character yields -24.
	 */
	private int mapKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		int c;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			c = 2;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			c = 5;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			c = 6;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			c = 1;
			break;
		case KeyEvent.KEYCODE_BACK:
			c = -7;
			break;
		case KeyEvent.KEYCODE_DEL:
			c = 0x7F;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_MENU:
			c = 8;
			break;
		default:
			c = event.getUnicodeChar();
			if (c == 0) {
				c = -keyCode;
			}
			break;
		}
		return c;
	}

	protected void onFocusLost() {
	}

	protected boolean onAction(int action, int keyCode, int ev, int[] data) {
		return true;
	}

	protected void onKeyMapped(int keyCode) {
	}

	protected abstract void drawContent(Graphics context2D, int w, int h);

	/**
	 * The wrapper is created on the first draw; later draws only swap in this call's canvas and
	 * size, so drawContent always receives the same Graphics object.
	 */
	protected void onDraw(Canvas canvas) {
		if (canvasWrapper == null) {
			canvasWrapper =
					new Graphics(canvas, this.getWidth(), this.getHeight());
		} else {
			(canvasWrapper).canvas = canvas;
			(canvasWrapper).width = this.getWidth();
			(canvasWrapper).height = this.getHeight();
		}
		drawContent(canvasWrapper, this.getWidth(), this.getHeight());
	}

	/**
	 * Coordinates are truncated to int and other actions such as cancel reach no hook. Returning
	 * true even then keeps the view receiving the rest of each gesture.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int pX = (int) event.getX();
		int pY = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			onTouchDown(pX, pY);
			break;
		case MotionEvent.ACTION_MOVE:
			onTouchMove(pX, pY);
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(pX, pY);
			break;
		}
		return true;
	}

	protected void onTouchDown(int pX, int pY) {
	}

	protected void onTouchUp(int pX, int pY) {
	}

	protected void onTouchMove(int pX, int pY) {
	}

	/**
	 * invalidate is used only on the thread stored as AppRoot.instance.uiThread; any other thread
	 * uses postInvalidate, because invalidate must run on the UI thread.
	 */
	public void refresh() {
		if (AppRoot.instance.uiThread != Thread.currentThread()) {
			super.postInvalidate();
		} else {
			super.invalidate();
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		onResize(w, h);
	}

	public void onResize(int w, int h) {
	}

	public boolean isShown() {
		return super.isShown();
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public Vector getMenuItems() {
		return items;
	}

	/**
	 * Null throws, and an item already present by equals is ignored. Otherwise the item goes
	 * before the first one with a strictly higher priority, so equal priorities keep insertion
	 * order: adding a priority 2 item to priorities [1, 2, 3] gives [1, 2, new 2, 3].
	 */
	@Override
	public void addMenuItem(ListItem item) {
		int i;
		boolean found = false;
		if (item == null) {
			throw new NullPointerException();
		}
		if (items.contains(item)) {
			return;
		}
		for (i = 0; (i < items.size()); ++i) {
			if (item.getPriority() < ((ListItem) items.elementAt(i)).getPriority()) {
				items.insertElementAt(item, i);
				found = true;
				break;
			}
		}
		if (!found) {
			items.addElement(item);
		}
		return;
	}

	@Override
	public void setChangeListener(ItemCallback l) {
		this.actionListener = l;
	}

	@Override
	public ItemAction getActions() {
		return menu;
	}

	@Override
	public String getPrefix() {
		// Requests focus as a side effect; this view keeps no label, so the result is empty and
		// setPrefix does nothing.
		requestFocus();
		return "";
	}

	@Override
	public void setPrefix(String text) {
	}

	@Override
	public void onStateChanged(int i) {
	}

}
