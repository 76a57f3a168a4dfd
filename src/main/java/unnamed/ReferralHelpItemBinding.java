package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of referral_help_item: icon frame and icon, description, icon text, title and divider.
 */
public final class ReferralHelpItemBinding {
    public final FrameLayout iconFrame;
    public final ImageView ivIcon;
    public final TextView tvDescription;
    public final TextView tvIcon;
    public final TextView tvTitle;
    public final View viewDivider;

    public ReferralHelpItemBinding(FrameLayout iconFrame, ImageView ivIcon, TextView tvDescription, TextView tvIcon,
                                   TextView tvTitle, View viewDivider) {
        this.iconFrame = iconFrame;
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }
}
