package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.v4components.ListItemPicture;

/**
 * Tap on ListItemPicture's thumbnail while it offers a photo (kind 0: as built, 1: after a reset
 * to the add-photo icon): both hand the tap to the row's pickPhotoListener.
 */
public final class PictureClickListener implements View.OnClickListener {
    public final ListItemPicture owner;
    public final int kind;

    public PictureClickListener(ListItemPicture owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PickPhotoListener listener = owner.getPickPhotoListener();
        if (listener != null) {
            listener.onPhotoClick();
        }
    }
}
