package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout_list_item_picture: retry and remove buttons, thumbnail, loading text, title
 * and divider.
 */
public final class ListItemPictureBinding {
    public final ShapeableImageView retryButton;
    public final ImageView thumbnailView;
    public final ImageView removeButton;
    public final TextView loadingText;
    public final TextView titleView;
    public final View dividerView;

    public ListItemPictureBinding(ShapeableImageView retryButton, ImageView thumbnailView, ImageView removeButton,
                                  TextView loadingText, TextView titleView, View dividerView) {
        this.retryButton = retryButton;
        this.thumbnailView = thumbnailView;
        this.removeButton = removeButton;
        this.loadingText = loadingText;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }
}
