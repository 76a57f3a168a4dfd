package unnamed;

import android.view.View;

import java.io.File;

import net.galrevo.booking.ui.view.customView.AttachmentImageView;
import net.galrevo.booking.ui.view.customView.AttachmentListener;
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment;
import net.galrevo.booking.utilModule.ActivityUtils;

/**
 * The add-transaction screen's attachment: uploading fetches an upload URL first, downloading and
 * retrying ask for the photo's download URL, deleting clears the photo.
 */
public final class AttachmentViewListener implements AttachmentListener {

    public final AddBankTransactionFragment fragment;

    public AttachmentViewListener(AddBankTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadPhoto(String preSignedUrl) {
        fragment.downloadPicture(fragment.getBinding().attachmentView.getPreSignedName());
    }

    @Override
    public void onUploadPhoto(File photo, String preSignedName) {
        fragment.showPhotoHelperAndFetchPreSignedUrl();
    }

    @Override
    public void onDeletePhoto() {
        fragment.setPictureUploadSuccessful(true);
        fragment.getViewModel().getPhoto().setValue(null);
    }

    @Override
    public void onRetry() {
        fragment.downloadPicture(fragment.getBinding().attachmentView.getPreSignedName());
    }

    @Override
    public void onPhotoClicked(File photo, View view, AttachmentImageView.PhotoStatus photoStatus) {
        if (photo != null) {
            ActivityUtils.INSTANCE.showFullScreenPicture(fragment.requireActivity(), photo, view);
        }
    }
}
