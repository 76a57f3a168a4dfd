/*
 * Custom view for one photo attachment slot: an image area, a loading spinner, a delete button and
 * an overlay icon. Their visibility, icon, clickability and alpha are driven by a PhotoStatus plus
 * an archived flag. setPhotoStatus and setArchivedMode both funnel into applyPhotoStatus, which
 * redraws the slot for the current pair, while setPhoto decodes a local file into the image area.
 * The constructor inflates the layout, resolves the four child views into an AttachmentHolder and
 * attaches click listeners to the photo and delete views.
 */
package net.galrevo.booking.ui.view.customView;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import unnamed.AttachmentHolder;
import unnamed.AttachmentImageClickListener;
import kotlin.NoWhenBranchMatchedException;

public final class AttachmentImageView extends ConstraintLayout {
    public static final int DEFAULT_VALUE;
    public final AttachmentHolder binding;
    /**
     * Starts as EMPTY, set in the constructor; setArchivedMode reapplies whatever status is stored
     * here.
     */
    public PhotoStatus photoStatus;
    public String preSignedUrl;
    public String preSignedName;
    public File photo;
    /**
     * Read by applyPhotoStatus to hide or blank the editing controls; the ERROR_DOWNLOAD state
     * ignores it.
     */
    public boolean archivedMode;
    public AttachmentListener listener;

    public final String getPreSignedUrl() {
        return this.preSignedUrl;
    }

    public final void setPreSignedUrl(String preSignedUrl) {
        this.preSignedUrl = preSignedUrl;
    }

    public final String getPreSignedName() {
        return this.preSignedName;
    }

    public final void setPreSignedName(String preSignedName) {
        this.preSignedName = preSignedName;
    }

    public final File getPhoto() {
        return this.photo;
    }

    /**
     * Decodes the whole file on the calling thread; BitmapFactory.decodeFile returns null for an
     * unreadable file, which leaves the image empty. This does not change photoStatus, and a
     * non-null file always hides the overlay icon.
     */
    public final void setPhoto(File value) {
        this.photo = value;
        if (value == null) {
            // Resource 0 clears the image; the overlay icon's visibility is left unchanged.
            this.binding.photoView.setImageResource(0);
        } else {
            this.binding.photoView.setImageBitmap(BitmapFactory.decodeFile(value.getAbsolutePath()));
            this.binding.photoView.setClipToOutline(true);
            CommonExtensionsKt.gone(this.binding.iconView);
        }
        invalidate();
        requestLayout();
    }

    public final AttachmentListener getListener() {
        return this.listener;
    }

    public final void setListener(AttachmentListener listener) {
        this.listener = listener;
        this.invalidate();
        this.requestLayout();
    }

    public final AttachmentHolder getBinding() {
        return this.binding;
    }

    public final PhotoStatus getPhotoStatus() {
        return this.photoStatus;
    }

    /**
     * A null status makes applyPhotoStatus throw NullPointerException at its switch, after this
     * field has already been updated.
     */
    public final void setPhotoStatus(PhotoStatus photoStatus) {
        new StringBuilder("photoStatus changed: ").append(photoStatus);
        this.photoStatus = photoStatus;
        applyPhotoStatus(photoStatus, this.archivedMode);

        invalidate();
        requestLayout();
    }

    /**
     * Changing the archived flag reapplies the stored status, so the views reflect both values
     * together.
     */
    public final void setArchivedMode(boolean isArchived) {
        this.archivedMode = isArchived;
        applyPhotoStatus(photoStatus, isArchived);
        invalidate();
        requestLayout();
    }

    /**
     * Sets the visibility of the loading, delete and icon views and the clickability and alpha of
     * the photo for each status. For example, DONE with isArchived false and a photo file gives:
     * spinner gone, delete visible, photo decoded, icon gone, photo clickable at full opacity.
     */
    public final void applyPhotoStatus(PhotoStatus status, boolean isArchived) {
        AttachmentHolder holder = this.binding;
        switch (status) {
            case EMPTY: {
                ProgressBar loadingView = holder.loading;
                ImageView iconView = holder.iconView;
                ImageView photoView = holder.photoView;

                CommonExtensionsKt.gone(loadingView);
                CommonExtensionsKt.gone(holder.deleteView);
                CommonExtensionsKt.visible(iconView);
                // Archived empty slots show no add icon and cannot be tapped.
                iconView.setImageResource(isArchived ? 0 : R.drawable.ic_add_photo___black);
                photoView.setImageResource(0);
                boolean editable = !isArchived;
                photoView.setClickable(editable);
                photoView.setEnabled(editable);
                photoView.setAlpha(1.0F);
                // Also clears the photo field, so entering EMPTY discards any file held before.
                this.setPhoto(null);
                break;
            }
            case LOADING: {
                ProgressBar loadingView = holder.loading;
                ImageView iconView = holder.iconView;
                ImageView photoView = holder.photoView;

                CommonExtensionsKt.visible(loadingView);
                CommonExtensionsKt.gone(iconView);
                CommonExtensionsKt.gone(holder.deleteView);
                // The drawable is set even though the icon is gone while loading.
                iconView.setImageResource(isArchived ? 0 : R.drawable.ic_add_photo___black);
                // The photo is dimmed to 0.6 and disabled, so it cannot be tapped while loading.
                photoView.setClickable(false);
                photoView.setEnabled(false);
                photoView.setAlpha(0.6F);
                break;
            }
            case DONE: {
                ProgressBar loadingView = holder.loading;
                ImageView deleteView = holder.deleteView;
                ImageView iconView = holder.iconView;
                ImageView photoView = holder.photoView;
                CommonExtensionsKt.gone(loadingView);
                boolean editable = !isArchived;
                // Delete shows only when editable, and is hidden again below when there is no
                // photo.
                CommonExtensionsKt.visibleIf(deleteView, editable);
                iconView.setImageResource(!isArchived ? R.drawable.ic_add_photo___black : 0);
                File currentPhoto = this.photo;
                if (currentPhoto != null) {
                    photoView.setImageBitmap(BitmapFactory.decodeFile(currentPhoto.getAbsolutePath()));
                    CommonExtensionsKt.gone(iconView);
                } else {
                    CommonExtensionsKt.gone(deleteView);
                    CommonExtensionsKt.visibleIf(iconView, editable);
                }
                // Unlike the error-upload state, a finished photo stays tappable even when
                // archived.
                photoView.setClickable(true);
                photoView.setEnabled(true);
                photoView.setAlpha(1.0F);
                break;
            }
            case ERROR_UPLOAD: {
                ImageView deleteView = holder.deleteView;
                ImageView iconView = holder.iconView;
                ImageView photoView = holder.photoView;

                boolean editable = !isArchived;
                // Delete and the reupload icon show only when editable; the photo is dimmed to 0.3
                // and disabled when archived.
                CommonExtensionsKt.visibleIf(deleteView, editable);
                photoView.setClickable(editable);
                photoView.setEnabled(editable);
                photoView.setAlpha(0.3F);
                CommonExtensionsKt.gone(holder.loading);
                CommonExtensionsKt.visibleIf(iconView, editable);
                iconView.setImageResource(R.drawable.ic_reupload_photo);
                break;
            }
            case ERROR_DOWNLOAD: {
                ImageView deleteView = holder.deleteView;
                ImageView iconView = holder.iconView;
                ImageView photoView = holder.photoView;
                // Download failure ignores the archived flag: delete is hidden, the redownload
                // icon is always visible, and the photo stays enabled at 0.3 alpha.
                CommonExtensionsKt.gone(deleteView);
                photoView.setClickable(true);
                photoView.setEnabled(true);
                photoView.setAlpha(0.3F);
                CommonExtensionsKt.gone(holder.loading);
                CommonExtensionsKt.visible(iconView);
                iconView.setImageResource(R.drawable.ic_redownload_photo);
                break;
            }
            case VIEW_ONLY: {
                ProgressBar loadingView = holder.loading;
                ImageView deleteView = holder.deleteView;
                ImageView iconView = holder.iconView;
                ImageView photoView = holder.photoView;

                CommonExtensionsKt.gone(loadingView);
                CommonExtensionsKt.gone(deleteView);
                iconView.setImageResource(R.drawable.ic_add_photo___black);
                File currentPhoto = this.photo;
                if (currentPhoto != null) {
                    photoView.setImageBitmap(BitmapFactory.decodeFile(currentPhoto.getAbsolutePath()));
                    CommonExtensionsKt.gone(iconView);
                } else {
                    CommonExtensionsKt.gone(deleteView);
                    // Without a photo, the add icon shows only outside archived mode.
                    CommonExtensionsKt.visibleIf(iconView, !isArchived);
                }
                // an archived attachment stays clickable only when there is a photo to show
                boolean clickable = !isArchived || this.photo != null;
                photoView.setClickable(clickable);
                photoView.setEnabled(clickable);
                photoView.setAlpha(1.0F);
                break;
            }

            // Unreachable for the six enum values; a null status throws NullPointerException at
            // the switch before any case.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        if (this.listener != null) {
            status.toString();
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public static enum PhotoStatus {
        EMPTY,
        LOADING,
        DONE,
        ERROR_UPLOAD,
        ERROR_DOWNLOAD,
        VIEW_ONLY;

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public AttachmentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.photoStatus = PhotoStatus.EMPTY;

        // Inflated without attaching, then added explicitly as a child of this view.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_attachment_image_view, this, false);

        this.addView(v);

        // missingId always holds the ID being searched, so the exception below names the first
        // child the layout lacks.
        int missingId = R.id.iv_attachment_loading;
        ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(v, missingId);
        if (loadingView != null) {
            missingId = R.id.iv_attachment_photo;
            ImageView photoView = (ImageView) ViewBindings.findChildViewById(v, missingId);
            if (photoView != null) {
                missingId = R.id.iv_attachment_photo_delete;
                ImageView deleteView = (ImageView) ViewBindings.findChildViewById(v, missingId);
                if (deleteView != null) {
                    missingId = R.id.iv_attachment_photo_icon;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(v, missingId);
                    if (iconView != null) {

                        ConstraintLayout rootLayout = (ConstraintLayout) v;

                        // binding is final and assigned only on this success path; every other
                        // path ends in the thrown exception.
                        this.binding = new AttachmentHolder(loadingView, photoView, deleteView, iconView);

                        photoView.setClipToOutline(true);
                        // The same listener class serves both views, told apart by its second
                        // argument: 0 for the photo, 1 for delete.
                        photoView.setOnClickListener(new AttachmentImageClickListener(this, 0));
                        deleteView.setOnClickListener(new AttachmentImageClickListener(this, 1));
                        return;
                    }
                }
            }
        }

        // getResourceName turns the integer ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(missingId));
    }

}
