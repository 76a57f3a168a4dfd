package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import net.galrevo.booking.R;

/**
 * Binding of layout_empty_page: the picture, the title, the description and the action button.
 */
public final class EmptyPageLayoutBinding {
    public final View root;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final MaterialButton button;

    public EmptyPageLayoutBinding(View root, ImageView imageView, TextView titleView, TextView descriptionView,
                                  MaterialButton button) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.button = button;
    }

    public static EmptyPageLayoutBinding bind(View root) {
        return new EmptyPageLayoutBinding(root, root.findViewById(R.id.image_view), root.findViewById(R.id.title_view),
                root.findViewById(R.id.description_view), root.findViewById(R.id.button));
    }
}
