package unnamed;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ChoiceGroup owner;

	CheckedChangeListener(ChoiceGroup group) {
		owner = group;
	}

	/**
	 * Any box toggle, on or off, fires the group action.
	 */
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		owner.fireAction();
	}
}
