/*
 * Keeps a LinearLayout container and its TextView together in one object, set once at
 * construction.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder4 {
    public final LinearLayout container;
    public final TextView titleView;

    public ItemViewHolder4(LinearLayout linearLayout, TextView textView) {
        this.container = linearLayout;
        this.titleView = textView;
    }
}
