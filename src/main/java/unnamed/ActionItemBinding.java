package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout_action_item: dividers, icon, end arrow, description, title and connector.
 */
public final class ActionItemBinding {
    public final ConstraintLayout root;
    public final View bottomDividerView;
    public final View topDividerView;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final TextView descriptionView;
    public final TextView titleView;
    public final View connectorView;

    public ActionItemBinding(ConstraintLayout root, View bottomDividerView, View topDividerView, ImageView iconView,
                             ImageView arrowView, TextView descriptionView, TextView titleView, View connectorView) {
        this.root = root;
        this.bottomDividerView = bottomDividerView;
        this.topDividerView = topDividerView;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.connectorView = connectorView;
    }
}
