/*
 * Records a spinner position that differs from the group's selectedIndex and fires the group
 * action. Re-selecting the stored position stays silent.
 */
package unnamed;

import android.widget.AdapterView;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	final ChoiceGroup owner;

	ItemSelectionListener(ChoiceGroup group) {
		owner = group;
	}

	public void onItemSelected(android.widget.AdapterView<?> adapterview, android.view.View view, int position, long id) {
		if (position != owner.selectedIndex) {
			owner.selectedIndex = position;
			owner.fireAction();
		}
	}

	public void onNothingSelected(android.widget.AdapterView<?> adapterview) {
	}
}
