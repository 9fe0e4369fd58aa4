/*
 * Selection listener that ignores every pick; it holds its MenuDialog but does nothing with it.
 */
package unnamed;

class DefaultItemListener implements SelectionListener {
    final MenuDialog dialog;

    DefaultItemListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemPicked(ListItem item, DialogHost dialogHost) {
    }
}
