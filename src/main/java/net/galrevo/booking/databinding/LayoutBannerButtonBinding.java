package net.galrevo.booking.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout_banner_button, as BannerButton looks its views up: the root, the logo, the
 * subtitle and the title.
 */
public final class LayoutBannerButtonBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public LayoutBannerButtonBinding(ConstraintLayout rootLayout, ImageView iconView, TextView subtitleView, TextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
