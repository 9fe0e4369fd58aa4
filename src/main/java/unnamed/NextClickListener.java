/*
 * Handles the positive button of a MenuDialog. With no entries it does nothing, and with several
 * it opens the context menu. With exactly one entry, a focused row that offers exactly one entry
 * gets its actions run with the dialog's entry; otherwise the item listener receives it, and
 * without a listener the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

class NextClickListener implements DialogInterface.OnClickListener {
    final MenuDialog dialog;

    NextClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i1) {
        if (dialog.menuItems.size() == 0) {
            return;
        }
        if (dialog.menuItems.size() == 1) {
            DialogView view = null;
            if (dialog.focusedView != null) {
                if (dialog.focusedView instanceof DialogView) {
                    view = (DialogView) dialog.focusedView;
                }
                else if (dialog.focusedView.getParent() instanceof DialogView) {
                    view = (DialogView) dialog.focusedView.getParent();
                }
            }
            // The row is taken from the focused view or its parent, the same way MenuDialog
            // resolves it.
            if (view != null && view.getMenuItems().size() == 1) {
                view.getActions().onAction((ListItem) dialog.menuItems.lastElement(), view);
            }
            else if (dialog.itemListener != null) {
                dialog.itemListener.onItemPicked((ListItem) dialog.menuItems.lastElement(), dialog.self);
            }
            else {
                dialog.self.dismissDialog();
            }
        }
        else {
            dialog.openMenu();
        }
    }
}
