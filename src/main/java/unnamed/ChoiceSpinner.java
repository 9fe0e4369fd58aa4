/*
 * A Spinner that holds a reference to its owning ChoiceGroup and reports opaque white as its solid
 * color.
 */
package unnamed;

import android.content.Context;
import android.widget.Spinner;

class ChoiceSpinner extends Spinner {
	final ChoiceGroup owner;

	ChoiceSpinner(ChoiceGroup group, Context context) {
		super(context);
		owner = group;
	}

	@Override
	public int getSolidColor() {
		return 0xFFFFFFFF;
	}
}
