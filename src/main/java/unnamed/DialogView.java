package unnamed;

import android.view.View;

import java.util.Vector;

/**
 * A row of a form (MenuDialog), with the commands it adds to the form's menu while it has focus.
 */
public interface DialogView {
    View getView();

    /** The row's own commands, or null. */
    Vector getMenuItems();

    /**
     * Adds to the row's own commands, which the form's menu shows while the row has focus.
     */
    void addMenuItem(ListItem item);

    /** Told when one of the row's commands is picked, or null. */
    ItemAction getActions();

    /** Told when the row's value changes. */
    void setChangeListener(ItemCallback callback);

    String getPrefix();

    void setPrefix(String prefix);

    void onStateChanged(int state);
}
