/*
 * A long press on the spinner hands the pressed view to the group's menu dialog and opens it. The
 * press is always reported as consumed, even without a dialog.
 */
package unnamed;

import android.view.View;

class LongClickListener implements android.view.View.OnLongClickListener {
	final ChoiceGroup owner;

	LongClickListener(ChoiceGroup group) {
		super();
		owner = group;
	}

	public boolean onLongClick(View view) {
		if (owner.clickHandler != null) {
			owner.clickHandler.setFocusedView(view);
			owner.clickHandler.openMenu();
		}
		return true;
	}
}
