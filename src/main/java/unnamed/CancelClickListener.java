/*
 * Handles a MenuDialog's cancel button by dismissing the dialog, then telling its item listener,
 * if one is set, that the cancel item was picked.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MenuDialog dialog;

    CancelClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i1) {
        dialog.self.dismissDialog();
        if (dialog.itemListener != null) {
            dialog.itemListener.onItemPicked(dialog.cancelItem, dialog.self);
        }
    }
}
