/*
 * Callbacks that an AttachmentImageView host implements to react to photo download, upload,
 * deletion, retry and taps. onPhotoClicked also receives the tapped view and its current
 * PhotoStatus.
 */
package net.galrevo.booking.ui.view.customView;

import android.view.View;

import java.io.File;

public interface AttachmentListener {
        public void onDownloadPhoto(String preSignedUrl);
        public void onUploadPhoto(File photo, String preSignedName);
        public void onDeletePhoto();
        public void onRetry();
        public void onPhotoClicked(File photo, View view, AttachmentImageView.PhotoStatus photoStatus);
    }
