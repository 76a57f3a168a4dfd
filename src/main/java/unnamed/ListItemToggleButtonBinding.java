package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout_list_item_single_button (ListItemToggleButton): the row (root, also the
 * container that takes the row's clicks), its icon, switch and title.
 */
public final class ListItemToggleButtonBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final SwitchCompat toggleSwitch;
    public final TextView titleView;

    public ListItemToggleButtonBinding(ConstraintLayout root, ConstraintLayout container, ImageView iconView,
                                       SwitchCompat toggleSwitch, TextView titleView) {
        this.root = root;
        this.container = container;
        this.iconView = iconView;
        this.toggleSwitch = toggleSwitch;
        this.titleView = titleView;
    }
}
