/*
 * Keeps references to one list row's title, subtitle, rating, thumbnail and icon views, along with
 * its ItemEntry and its position data.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class ViewHolder {

    TextView subtitleView;

    TextView titleView;

    RatingBar ratingBar;

    ImageView thumbView;

    ImageView iconView;

    ItemEntry item;
    int kind;

    int index;

    int lastIndex = -1;

    public ViewHolder(ItemEntry item) {
        this.item = item;
    }
}
