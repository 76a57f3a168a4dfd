/*
 * Handles taps on an AttachmentImageView. Action 0 reacts to the view's current photoStatus; any
 * other action clears the photo and reports a deletion. Both paths read and write fields of the
 * same view and then forward to its optional listener. When the listener is null, the state
 * changes still happen but nothing is reported. The two retry paths set the status to LOADING
 * before calling the listener, so the view shows loading even when no listener is attached.
 */
package unnamed;

import android.view.View;

import java.io.File;

import net.galrevo.booking.ui.view.customView.AttachmentImageView;
import net.galrevo.booking.ui.view.customView.AttachmentListener;

public final class AttachmentImageClickListener implements View.OnClickListener {

    public final int action;
    public final AttachmentImageView attachmentView;

    public AttachmentImageClickListener(AttachmentImageView attachmentImageView, int i) {
        this.action = i;
        this.attachmentView = attachmentImageView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AttachmentImageView attachmentImageView = this.attachmentView;
        switch (i) {
            case 0:
                // The status is read once. The DONE and VIEW_ONLY calls read the field again,
                // which still holds this value because nothing changes it in between.
                AttachmentImageView.PhotoStatus photoStatus = attachmentImageView.photoStatus;
                AttachmentHolder attachmentHolder = attachmentImageView.binding;
                switch (photoStatus) {
                    // An empty slot only signals onRetry, with no file, name or URL passed.
                    case EMPTY:
                        AttachmentListener emptyListener = attachmentImageView.listener;
                        if (emptyListener != null) {
                            emptyListener.onRetry();
                            return;
                        }
                        return;
                    // DONE and VIEW_ONLY are handled identically. The listener gets the file, the
                    // bound photo view and the status, so it can tell the two apart itself.
                    case DONE:
                        AttachmentListener doneListener = attachmentImageView.listener;
                        if (doneListener != null) {
                            doneListener.onPhotoClicked(attachmentImageView.photo, attachmentHolder.photoView, attachmentImageView.photoStatus);
                            return;
                        }
                        return;
                    case VIEW_ONLY:
                        AttachmentListener viewListener = attachmentImageView.listener;
                        if (viewListener != null) {
                            viewListener.onPhotoClicked(attachmentImageView.photo, attachmentHolder.photoView, attachmentImageView.photoStatus);
                            return;
                        }
                        return;
                    case ERROR_UPLOAD:
                        attachmentImageView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING);
                        AttachmentListener uploadListener = attachmentImageView.listener;
                        if (uploadListener != null) {
                            File photo = attachmentImageView.photo;
                            String str = attachmentImageView.preSignedName;
                            // When no pre-signed name was recorded, the retry callback gets an empty
                            // string instead of null.
                            if (str == null) {
                                str = "";
                            }
                            uploadListener.onUploadPhoto(photo, str);
                            return;
                        }
                        return;
                    // Download retry mirrors the upload case but passes preSignedUrl, which is
                    // also replaced by an empty string when null.
                    case ERROR_DOWNLOAD:
                        attachmentImageView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING);
                        AttachmentListener downloadListener = attachmentImageView.listener;
                        if (downloadListener != null) {
                            String str2 = attachmentImageView.preSignedUrl;
                            if (str2 == null) {
                                str2 = "";
                            }
                            downloadListener.onDownloadPhoto(str2);
                            return;
                        }
                        return;
                    // Statuses without a case, LOADING among them, ignore the tap, so further taps
                    // after a retry has set LOADING do nothing.
                    default:
                        return;
                }
            default:
                // Removal clears the photo and both pre-signed fields and sets EMPTY before
                // notifying. The listener therefore sees an emptied view, and a later action-0 tap
                // takes the EMPTY path.
                int i3 = AttachmentImageView.DEFAULT_VALUE;
                attachmentImageView.setPhoto(null);
                attachmentImageView.preSignedUrl = null;
                attachmentImageView.preSignedName = null;
                attachmentImageView.setPhotoStatus(AttachmentImageView.PhotoStatus.EMPTY);
                AttachmentListener removeListener = attachmentImageView.listener;
                if (removeListener != null) {
                    removeListener.onDeletePhoto();
                    return;
                }
                return;
        }
    }
}
