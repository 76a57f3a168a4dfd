/*
 * Describes a photo attachment held on the device, with its file, a pre-signed URL and name, and
 * an upload status. It is a value type: copy builds a new item with some fields replaced, and
 * equals, hashCode and toString cover all five fields.
 */
package net.galrevo.booking.utilModule;

import java.io.File;

import unnamed.ComposeHelpers;
import unnamed.StringBuilderHelper;

public final class LocalAttachmentItem extends AttachmentItem {
    public final String photoName;
    public final File photoFile;
    public final String preSignedUrl;
    public final String preSignedName;
    public final AttachmentController.UploadStatus photoStatus;

    public LocalAttachmentItem(String photoName, File photoFile, String preSignedUrl, String preSignedName, AttachmentController.UploadStatus photoStatus) {
        super(photoStatus);
        this.photoName = photoName;
        this.photoFile = photoFile;
        this.preSignedUrl = preSignedUrl;
        this.preSignedName = preSignedName;
        this.photoStatus = photoStatus;
    }

    // Mask bit 2 keeps the item's photo file, bit 4 keeps its pre-signed URL instead of the given values.
    public static LocalAttachmentItem copy(LocalAttachmentItem item, File photoFile, String preSignedUrl, AttachmentController.UploadStatus photoStatus, int mask) {
        // Name, pre-signed name and status ignore the mask: the first two always come from the
        // item and status always from the argument. For example, mask 2 keeps the item's file but
        // uses the given URL, and mask 0 uses both given values.
        String name = item.photoName;
        File file = (mask & 2) != 0 ? item.photoFile : photoFile;
        String url = (mask & 4) != 0 ? item.preSignedUrl : preSignedUrl;
        String signedName = item.preSignedName;
        return new LocalAttachmentItem(name, file, url, signedName, photoStatus);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalAttachmentItem)) {
            return false;
        }
        LocalAttachmentItem item = (LocalAttachmentItem) other;
        // Fields are compared in declaration order, stopping at the first mismatch; the status is
        // compared by reference.
        if (!ComposeHelpers.areEqual(photoName, item.photoName)) {
            return false;
        }
        if (!ComposeHelpers.areEqual(photoFile, item.photoFile)) {
            return false;
        }
        if (!ComposeHelpers.areEqual(preSignedUrl, item.preSignedUrl)) {
            return false;
        }
        if (!ComposeHelpers.areEqual(preSignedName, item.preSignedName)) {
            return false;
        }
        return photoStatus == item.photoStatus;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with a multiplier of 31, counting a null file, URL or
        // pre-signed name as 0; photoName and photoStatus are dereferenced directly, so a null in
        // either throws NullPointerException.
        int result = photoName.hashCode() * 31;
        File file = this.photoFile;
        result = (result + (file == null ? 0 : file.hashCode())) * 31;
        String url = this.preSignedUrl;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        String signedName = this.preSignedName;
        result = (result + (signedName != null ? signedName.hashCode() : 0)) * 31;
        return photoStatus.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageItem(photoName=");
        builder.append(photoName);
        builder.append(", photoFile=");
        builder.append(photoFile);
        builder.append(", preSignedUrl=");
        StringBuilderHelper.append(builder, preSignedUrl, ", preSignedName=", preSignedName, ", photoStatus=");
        return builder.append(photoStatus).append(")").toString();
    }
}
