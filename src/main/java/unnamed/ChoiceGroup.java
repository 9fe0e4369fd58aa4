/*
 * Builds a labelled choice widget from Android views: a RadioGroup, a vertical list of CheckBoxes,
 * or a Spinner backed by a SpinnerAdapter, chosen once from the mode and held in container. Most
 * methods branch on the concrete type of container, so item access, checked state and selection
 * behave differently for each kind. Toggle and spinner-selection listeners call fireAction, which
 * forwards the change to the ItemCallback given to setChangeListener. The label text serves as the
 * prefix, and a click sends the first menu item of a priority-sorted Vector to the ItemAction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class ChoiceGroup extends LinearLayout implements DialogView {

	/**
	 * Constructor mode, consulted by setItemText and isItemChecked; elsewhere the type of
	 * container decides the branch.
	 */
	private int mode;
	private TextView label;

	/**
	 * Menu opened on a long press of the spinner; while null, a long press is consumed and nothing
	 * opens.
	 */
	protected MenuDialog clickHandler;

	private SpinnerAdapter spinnerAdapter = null;
	Vector items = new Vector();

	ItemAction selectionHandler;
	/**
	 * Last known selection. Spinner selection events and setItemChecked write it, and
	 * getSelectedIndex refreshes it from the button states when there is no spinner.
	 */
	int selectedIndex;
	private ItemCallback actionListener;
	public ViewGroup container;

	public ChoiceGroup(String labelText, int mode) {
		this(labelText, mode, true);
	}

	public ChoiceGroup(String labelText, int mode, String[] texts, Image[] images) {
		this(labelText, mode, texts, images, true);
	}

	ChoiceGroup(String labelText, int mode, boolean exclusive) {
		super(MIDlet.getCurrent());
		this.label = new TextView(this.getContext());
		this.label.setTextColor(0xF0000000);
		this.label.setText(labelText);
		this.mode = mode;
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.label.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		this.addView(label);
		// mode 1: radio buttons, mode 2: check boxes, mode 4: popup spinner
		switch (mode) {
		// An unknown mode shares the case 1 branch and builds a radio group.
		default :
		case 1 :
			container = new RadioGroup(MIDlet.getCurrent());
			break;
		case 2 :
			LinearLayout l = new LinearLayout(getContext());
			l.setOrientation(LinearLayout.VERTICAL);
			container = l;

			break;
		case 4 :
			// Selection changes fire the group action through ItemSelectionListener, and a long
			// press opens clickHandler's menu.
			final Spinner s = new ChoiceSpinner(this,MIDlet.getCurrent());
			s.setOnItemSelectedListener(new ItemSelectionListener(this));
			s.setOnLongClickListener(new LongClickListener(this));
			
			spinnerAdapter = new SpinnerAdapter(s.getContext(),s);
			spinnerAdapter.textColor = 0xF0053868;
			s.setAdapter(spinnerAdapter);
			// Makes the spinner's background drawable partly transparent, alpha 0xa0 out of 0xff.
			if (s.getBackground() != null) {
				(s.getBackground()).setAlpha(0xa0);
			}

			container = (s);

			break;

		}

		container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.addView(container);

		this.setBackgroundColor(0xFF);
		this.invalidate();
	}

	/**
	 * texts sets the item count; when images is given, it must be at least as long as texts or the
	 * loop throws ArrayIndexOutOfBoundsException.
	 */
	ChoiceGroup(String labelText, int mode, String[] texts, Image[] images, boolean exclusive) {
		this(labelText, mode, exclusive);
		for (int i = 0; i < texts.length; i++) {
			if (images == null) {
				this.addItem(texts[i], null);
			} else {
				this.addItem(texts[i], images[i]);
			}
		}
	}

	/**
	 * Returns the new item's index: the adapter's own index for a spinner, otherwise the child
	 * count minus one after the button is added, so the first item gets 0. Each button gets its
	 * own CheckedChangeListener.
	 */
	public int addItem(String text, Image image) {
		if (container instanceof Spinner) {
			return spinnerAdapter.addEntry(new MenuEntry(text, image));
		} else if (container instanceof RadioGroup) {
			RadioGroup g = (RadioGroup) container;
			RadioButton b = new RadioButton(MIDlet.getCurrent());
			b.setText(text);
			b.setTextColor(0xF0053868);
			g.addView(b, new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			b.setOnCheckedChangeListener(new CheckedChangeListener(this));
			return (g.getChildCount() - 1);
		} else {
			CheckBox c = new CheckBox(MIDlet.getCurrent());
			c.setText(text);
			c.setTextColor(0xF0053868);
			container.addView(c);
			c.setOnCheckedChangeListener(new CheckedChangeListener(this));
			return (container.getChildCount() - 1);
		}
	}

	public void clear() {
		if (container instanceof Spinner) {
			spinnerAdapter.clearItems();
		} else {
			container.removeAllViews();
		}
	}

	@Override
	public boolean isShown() {
		return container.isShown();
	}

	/**
	 * Only check boxes are changed. Surplus flags are ignored and boxes past checks.length keep
	 * their state, so three boxes with a two-element array leave the third box as it was.
	 */
	public void setCheckedStates(boolean[] checks) {

		if (checks == null || container instanceof Spinner || container instanceof RadioGroup) {
			return;
		}

		for (int i = 0; i < container.getChildCount(); i++) {
			View v = container.getChildAt(i);
			if (v instanceof CheckBox) {
				if (i < checks.length) {
					((CheckBox) v).setChecked(checks[i]);
				}
			}
		}
		return;
	}

	public int getCount() {
		return container instanceof Spinner ? spinnerAdapter.items.size() : container.getChildCount();
	}

	/**
	 * Returns -1 for null input or in radio and spinner modes, else the child count, which exceeds
	 * checks.length when the array is too short to hold every state.
	 */
	public int readCheckedStates(boolean[] checks) {

		if (checks == null || container instanceof Spinner || container instanceof RadioGroup) {
			return -1;
		}
		for (int i = 0; i < container.getChildCount(); i++) {
			View v = container.getChildAt(i);
			if (v instanceof CheckBox) {
				if (i < checks.length) {
					checks[i] = ((CheckBox) v).isChecked();
				}
			}
		}
		return container.getChildCount();
	}

	/**
	 * Out-of-range indexes give an empty string.
	 */
	public String getItemText(int count) {
		if (!(container instanceof Spinner)) {
			return count < container.getChildCount() ? ((CompoundButton) container.getChildAt(count)).getText().toString() : "";
		}
		return (spinnerAdapter.items.size() > count) ? ((ItemEntry) spinnerAdapter.items.get(count)).label : "";
	}

	/**
	 * For buttons only the text changes and img is ignored. An index with no child is skipped
	 * because getChildAt returns null for it.
	 */
	public void setItemText(int index, String text, Image img) {
		if (container != null && container instanceof Spinner) {
			spinnerAdapter.replaceEntry(index, text, img);
		} else {
			if (container != null && (mode == 2 || mode == 1)) {
				CompoundButton b = (CompoundButton) container.getChildAt(index);
				if (b != null) {
					b.setText(text);
				}
			}
		}
	}

	/**
	 * Caches the index of the first checked button. If none is checked, the earlier value is
	 * returned, which starts at 0 as the int field's default.
	 */
	public int getSelectedIndex() {
		if (!(container instanceof Spinner)) {
			for (int i = 0; i < container.getChildCount(); i++) {
				CompoundButton c = (CompoundButton) container.getChildAt(i);
				if (c != null && c.isChecked()) {
					selectedIndex = i;
					break;
				}
			}
		}
		return selectedIndex;
	}

	/**
	 * Radio and check-box modes read the button itself; other modes compare against selectedIndex.
	 */
	public boolean isItemChecked(int i) {
		if ((mode == 2 || mode == 1)) {
			CompoundButton c = (CompoundButton) (container.getChildAt(i));
			return c != null ? c.isChecked() : false;
		} else {
			return (selectedIndex == i);
		}
	}

	/**
	 * Only a true flag updates selectedIndex and the spinner selection. For buttons the child is
	 * set either way, so false unchecks it.
	 */
	public void setItemChecked(int index, boolean b) {
		if (b) {
			selectedIndex = index;
			if (container instanceof Spinner) {
				((Spinner) container).setSelection(selectedIndex);
			}
		}

		if (!(container instanceof Spinner)) {
			CompoundButton c = (CompoundButton) (container.getChildAt(index));
			if (c != null) {
				c.setChecked(b);
			}
		}
	}

	public int getMode() {
		return 0;
	}

	@Override
	public Vector getMenuItems() {
		return this.items;
	}

	/**
	 * Same ordering rule as in CanvasView: null throws, duplicates are ignored, and an item goes
	 * before the first strictly higher priority.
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
		for (i = 0; (i < this.items.size()); ++i) {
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
	public String getPrefix() {
		return label.getText().toString();
	}

	@Override
	public String toString() {
		return getPrefix();
	}

	/**
	 * Also installs a ClickListener on the layout, so clicks begin sending the first menu item to
	 * selectionHandler only once a change listener is set.
	 */
	@Override
	public void setChangeListener(ItemCallback l) {
		this.actionListener = l;
		super.setOnClickListener(new ClickListener(this));
	}

	/**
	 * Does nothing until setChangeListener has supplied a listener.
	 */
	public void fireAction() {
		if (actionListener != null)
			this.actionListener.onItemChanged(this);
	}

	@Override
	public ItemAction getActions() {
		return this.selectionHandler;
	}

	public void setMenu(ItemAction h) {
		this.selectionHandler = h;
	}

	@Override
	public void setPrefix(String text) {
		this.label.setText(text);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void onStateChanged(int i) {
	}
}
