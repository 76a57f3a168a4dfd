package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the new info banner: the icon, the container and the description.
 */
public final class InfoBannerNewBinding {
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView description;

    public InfoBannerNewBinding(ImageView icon, ConstraintLayout container, TextView description) {
        this.icon = icon;
        this.container = container;
        this.description = description;
    }
}
