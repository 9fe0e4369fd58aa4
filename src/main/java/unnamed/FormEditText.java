/*
 * An EditText bound to a DialogAwareView: it reports text changes to that owner and, when touched,
 * takes focus within the owner's form screen.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.EditText;

class FormEditText extends EditText {

    final DialogAwareView owner;

    FormEditText(DialogAwareView form, Context context) {
        super(context);
        this.owner = form;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int peel, int length) {
        // Notifies only when the replaced length and the new length differ and the owner has a
        // label, so replacing 3 characters with 3 others sends nothing.
        if (peel != length && owner.label != null) {
            owner.notifyChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus is taken only when a form screen is set and this field is not already its current
        // focus; the touch is then handled as usual.
        if (!(owner.formScreen == null || owner.formScreen.getCurrentFocus() == this)) {
            requestFocus();
            requestFocusFromTouch();
            owner.formScreen.setFocusedView(this);
        }
        return super.onTouchEvent(event);
    }
}
