/*
 * On a click, passes the owning group's first menu item and the group itself to its selection
 * handler; an empty item list does nothing.
 */
package unnamed;

import android.view.View;

class ClickListener implements View.OnClickListener {
	final ChoiceGroup owner;

	ClickListener(ChoiceGroup group) {
		owner = group;
	}

	public void onClick(View v) {
		if (!owner.items.isEmpty()) {
			owner.selectionHandler.onAction((ListItem) owner.items.firstElement(), owner);
		}
	}
}
