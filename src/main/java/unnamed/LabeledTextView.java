/*
 * Text label that shows an optional prefix before its text and doubles as a DialogView holding a
 * priority-sorted list of menu items. With style 2 the text lives in a separate bold Button,
 * otherwise in this TextView, and each text access checks textView == this to choose the super or
 * Button call. Setting an ItemAction wires a click on the shown view to the first menu item, and
 * text changes are reported to the change listener.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class LabeledTextView extends TextView implements DialogView
{

	/**
	 * Method to retrieve the text label of this menu item.
	 *
	 * @return <code>String</code> representation of the menu label
	 */
	@Override
	public CharSequence getText()
	{
		// Returns the label with the prefix stripped.
		return getLabelText();
	}

	public LabeledTextView(String prefix, String label)
	{
		this(prefix, label, 0);
	}

	/**
	 * Constructor.
	 *
	 * @param prefix a string preceding the menu label
	 * @param labelText  the default label for the menu text
	 * @param style 2 shows the label as a bold button
	 */
	public LabeledTextView(String prefix, String labelText, int style)
	{
		super(MIDlet.getCurrent());
		// With style 2 the visible text is in a new Button, which getView returns instead of this
		// view.
		textView = 2 == style ? new Button(MIDlet.getCurrent()) : this;
		textView.setFocusable(true);
		textView.setClickable(true);
		this.prefix = prefix;
		// Must follow the prefix and textView assignments, because setLabelText reads both.
		setLabelText(labelText);
		textView.setTextColor(-268093336);
		if (2 == style)
		{
			textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	public void applyTextStyle(FontPaint style)
	{
		textView.setTypeface(style.getTypeface());
		textView.setTextSize(style.getTextSize());
	}

	/**
	 *
	 * Method to retrieve the label string of the form option.
	 *
	 * @return <code>String</code> representation of the set label
	 */
	public String getLabelText()
	{
		// Strips the prefix plus the separating space. Example: prefix "Name" and stored text
		// "Name Bob" give "Bob".
		if (prefix != null)
		{
			if (textView == this)
			{
				final CharSequence text = super.getText();
				if (text != null)
					return text.toString().substring(prefix.length() + 1);
			}
			else if (textView != null)
			{
				final CharSequence text = textView.getText();
				if (text != null)
					return text.toString().substring(prefix.length() + 1);
			}
		}
		else
		{
			final CharSequence text = textView == this ? super.getText() : textView.getText();
			if (text != null)
				return text.toString();
		}
		return "";
	}

	public void setLabelText(String text)
	{
		if (prefix != null)
		{
			if (textView == this)
				super.setText(prefix + ' ' + text);
			else
				textView.setText(prefix + ' ' + text);
		}
		else if (textView == this)
			super.setText(text);
		else
			textView.setText(text);
	}

	/**
	 * Returns the items for the context menu.
	 *
	 * @return a vector of item objects for the context menu.
	 */
	@Override
	public Vector getMenuItems()
	{
		return menuItems;
	}

	@Override
	public void addMenuItem(ListItem menuItem)
	{
		if (menuItem == null)
			throw new NullPointerException();
		// Same ordering as ChoiceList.addMenuItem: duplicates are dropped and each item goes
		// before the first with a strictly greater priority.
		if (menuItems.contains(menuItem))
			return;
		boolean inserted = false;
		for (int ctr = 0; ctr < menuItems.size(); ctr++)
		{
			if (menuItem.getPriority() < ((ListItem) menuItems.elementAt(ctr)).getPriority())
			{
				menuItems.insertElementAt(menuItem, ctr);
				inserted = true;
				break;
			}
		}
		if (inserted == false)
			menuItems.addElement(menuItem);
	}

	@Override
	public String getPrefix()
	{
		return prefix;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int after)
	{
		// Only this view's own text changes arrive here; the Button used for style 2 does not pass
		// through.
		notifyChanged();
	}

	@Override
	public void setChangeListener(ItemCallback listener)
	{
		changeListener = listener;
	}

	public void notifyChanged()
	{
		if (changeListener != null)
			changeListener.onItemChanged(this);
	}

	public void setCallback(final ItemAction callback)
	{
		this.callback = callback;
		// Attached to the shown view, so with style 2 the Button takes the clicks.
		textView.setOnClickListener(new LabelClickListener(this, this));
	}

	@Override
	public ItemAction getActions()
	{
		return callback;
	}

	@Override
	public void setPrefix(final String prefix)
	{
		// Reads the label under the old prefix first, so the text is rebuilt with the new prefix
		// and the same label.
		final String label = getLabelText();
		this.prefix = prefix;
		setLabelText(label);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{}

	@Override
	public void onStateChanged(int index)
	{}

	@Override
	public View getView()
	{
		return textView;
	}

	@Override
	public String toString()
	{
		return prefix + " : " + getLabelText();
	}

	private ItemCallback changeListener;
	private String prefix;
	ItemAction callback;
	Vector menuItems = new Vector();
	private TextView textView;
}
