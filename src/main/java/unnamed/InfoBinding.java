package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout_info_custom_view: the action icon, the info icon, the text and the root.
 */
public final class InfoBinding {
    public final ImageView action;
    public final ImageView info;
    public final TextView text;
    public final ConstraintLayout root;

    public InfoBinding(ImageView action, ImageView info, TextView text, ConstraintLayout root) {
        this.action = action;
        this.info = info;
        this.text = text;
        this.root = root;
    }
}
