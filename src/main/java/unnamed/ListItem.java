/*
 * Menu item carrying text, an optional detail, an index and a priority that ChoiceGroup and
 * CanvasView use to order their menus. Its CharSequence methods delegate to the text, so it can be
 * passed wherever a CharSequence is taken; a null text makes them throw NullPointerException.
 */
package unnamed;

public class ListItem implements java.lang.CharSequence {
	String text;
	String detail;
	int index;
	int priority;

	public ListItem(String text, int index, int priority) {
		this.text = text;
		this.index = index;
		this.priority = priority;
	}

	public ListItem(String text, String detail, int index, int priority) {
		this(text, index, priority);
		this.detail = detail;
	}

	public int getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	public String getDetail() {
		return detail;
	}

	public int getPriority() {
		return priority;
	}

	public String toString() {
		return text;

	}

	public CharSequence subSequence(int start, int end) {
		return text.subSequence(start, end);
	}

	public char charAt(int index) {
		return text.charAt(index);
	}

	public int length() {
		return text.length();
	}
}
