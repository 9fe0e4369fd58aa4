package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

/**
 * The model of a spinner row: its texts with their images, in the list rows' layouts.
 */
public class SpinnerAdapter extends ItemListAdapter implements android.widget.SpinnerAdapter {
    public SpinnerAdapter(Context context, Spinner spinner) {
        super(context, spinner);
    }

    /**
     * Drop-down rows reuse getView, so they look the same as the list rows.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
