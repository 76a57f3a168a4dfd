package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the rounded info banner: the icon, the container, the description and the title.
 */
public final class InfoBannerRoundedBinding {
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView description;
    public final TextView title;

    public InfoBannerRoundedBinding(ImageView icon, ConstraintLayout container, TextView description, TextView title) {
        this.icon = icon;
        this.container = container;
        this.description = description;
        this.title = title;
    }
}
