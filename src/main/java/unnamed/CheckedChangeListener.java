package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ChoiceGroup owner;

	CheckedChangeListener(ChoiceGroup group) {
		owner = group;
	}

	/**
	 * Any box toggle, on or off, fires the group action; a radio button fires once, when it is
	 * chosen.
	 */
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag || !(compoundbutton instanceof RadioButton))
			owner.fireAction();
	}
}
