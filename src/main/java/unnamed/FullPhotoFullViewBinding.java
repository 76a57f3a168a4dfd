package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.galrevo.booking.R;

/**
 * Binding of activity_full_photo_view: the photo over the whole screen (ProofViewerActivity).
 */
public final class FullPhotoFullViewBinding {
    public final FrameLayout root;
    public final FrameLayout contentRoot;
    public final ImageView photoView;

    public FullPhotoFullViewBinding(FrameLayout root, ImageView photoView) {
        this.root = root;
        this.contentRoot = root;
        this.photoView = photoView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FullPhotoFullViewBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_full_photo_view, null, false);
        return new FullPhotoFullViewBinding(root, root.findViewById(R.id.photo_view));
    }
}
