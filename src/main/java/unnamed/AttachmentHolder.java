package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Views of layout_attachment_image_view, looked up by AttachmentImageView's constructor.
 */
public final class AttachmentHolder {
    public final ProgressBar loading;
    public final ImageView photoView;
    public final ImageView deleteView;
    public final ImageView iconView;

    public AttachmentHolder(ProgressBar loading, ImageView photoView, ImageView deleteView, ImageView iconView) {
        this.loading = loading;
        this.photoView = photoView;
        this.deleteView = deleteView;
        this.iconView = iconView;
    }
}
