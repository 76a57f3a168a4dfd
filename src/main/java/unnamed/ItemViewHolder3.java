package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder for a row layout and its title and subtitle views. It does no lookups itself.
 */
public final class ItemViewHolder3 {
    public final LinearLayout layout;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemViewHolder3(final LinearLayout layout, final TextView titleView, final TextView subtitleView) {
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
