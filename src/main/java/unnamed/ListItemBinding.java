package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of custom_list_item: icon, loading spinner, action, error, hint, title and divider.
 */
public final class ListItemBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ProgressBar loading;
    public final TextView action;
    public final TextView error;
    public final TextView hint;
    public final TextView title;
    public final View divider;

    public ListItemBinding(ConstraintLayout root, ImageView icon, ProgressBar loading, TextView action, TextView error,
                           TextView hint, TextView title, View divider) {
        this.root = root;
        this.icon = icon;
        this.loading = loading;
        this.action = action;
        this.error = error;
        this.hint = hint;
        this.title = title;
        this.divider = divider;
    }
}
