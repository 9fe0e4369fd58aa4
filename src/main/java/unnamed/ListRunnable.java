/*
 * Carries a title, texts, icon and listener to the UI thread, where run builds a ChoiceList of the
 * texts without item icons and shows it on the main display; picks go to the listener.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * Shows a list of texts to pick one from, on the UI thread.
 */
final class ListRunnable implements Runnable {
    final String title;
    final String[] items;
    final Image icon;
    final SelectionListener listener;

    ListRunnable(String title, String[] items, Image icon, SelectionListener listener) {
        this.title = title;
        this.items = items;
        this.icon = icon;
        this.listener = listener;
    }

    public void run() {
        ChoiceList list = new ChoiceList(title, 0x10 | 3);
        for (int i = 0; i < items.length; i++) {
            list.addItem(items[i], null);
        }
        // The icon is optional; without one the dialog keeps its default.
        if (icon != null) {
            list.dialog.setIcon(new BitmapDrawable(icon.bitmap));
        }
        list.setItemListener(listener);
        MainApp.getDisplay().show(list);
    }
}
