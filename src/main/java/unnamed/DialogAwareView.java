/*
 * A vertical form row that shows an optional title label above an editable text field, built on
 * the current MIDlet context. It keeps menu items ordered by priority. Text edits reach its change
 * listener through FormEditText. It returns itself as the view to display.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class DialogAwareView extends LinearLayout implements DialogView {

    TextView label;
    private EditText editor;
    /**
     * Menu items sorted by ascending priority; see addMenuItem.
     */
    private Vector items;
    private ItemCallback changeListener;
    private int inputType;
    private ItemAction filter;
    /**
     * Read by FormEditText on each touch; while it is null, touches do not move focus.
     */
    MenuDialog formScreen;

    public DialogAwareView(String title, String value, int width, int constraints) {
        super(MIDlet.getCurrent());
        items = new Vector();
        // The editor has to exist before setInputType runs, because that method writes into it.
        editor = new FormEditText(this, MIDlet.getCurrent());
        setInputType(constraints);
        editor.setTextColor(-268093336);
        editor.setText(value);
        // An editor may have no background drawable; when one exists it is made partly transparent
        // (alpha 160 of 255).
        if (editor.getBackground() != null) {
            editor.getBackground().setAlpha(160);
        }
        setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT, so the row fills its parent in both directions.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // label stays null without a title, and getPrefix and setPrefix rely on one having been
        // given.
        if (title != null && title.length() > 0) {
            label = new TextView(getContext());
            label.setTextColor(-268435456);
            label.setText(title);
            // Full width, with height wrapping the text (-2 is WRAP_CONTENT).
            label.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            addView(label);
        }
        editor.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        addView(editor);
        invalidate();
    }

    public String getValue() {
        return editor.getText().toString();
    }

    public void setText(String text) {
        editor.setText(text);
    }

    public int getEditorWidth() {
        return editor.getWidth();
    }

    public void setInputType(int type) {
        editor.setInputType(type);
        // Cached, so getInputType returns the value last set here rather than asking the editor.
        inputType = type;
    }

    public int getInputType() {
        return inputType;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    @Override
    public void addMenuItem(ListItem item) {
        if (item == null) {
            throw new NullPointerException();
        }
        // An item already present (by equals) is ignored. Otherwise the item goes before the first
        // item with a strictly higher priority, so equal priorities keep insertion order: adding a
        // new 2 to [1, 2, 3] gives [1, 2, new 2, 3].
        if (!items.contains(item)) {
            boolean wasAdded = false;
            for (int i = 0; i < items.size(); i++) {
                if (item.getPriority() < ((ListItem) items.elementAt(i)).getPriority()) {
                    items.insertElementAt(item, i);
                    wasAdded = true;
                    break;
                }
            }
            if (!wasAdded) {
                items.addElement(item);
            }
        }
    }

    @Override
    public Vector getMenuItems() {
        // Returns the live vector, so a caller's changes alter this view's items.
        return items;
    }

    @Override
    public void setChangeListener(ItemCallback listener) {
        changeListener = listener;
    }

    /**
     * FormEditText calls this on text changes; nothing happens without a listener.
     */
    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.onItemChanged(this);
        }
    }

    @Override
    public String getPrefix() {
        return label.getText().toString();
    }

    @Override
    public ItemAction getActions() {
        // Returns whatever setFilter stored last, or null.
        return filter;
    }

    public void setFilter(ItemAction filter) {
        this.filter = filter;
    }

    @Override
    public void setPrefix(String label) {
        this.label.setText(label);
    }

    @Override
    public void onStateChanged(int selectedItem) {
    }

    @Override
    public View getView() {
        return this;
    }
}
