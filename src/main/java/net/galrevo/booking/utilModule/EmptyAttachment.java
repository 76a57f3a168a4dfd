/*
 * A placeholder attachment entry whose identity is its upload status alone, EMPTY by default.
 */
package net.galrevo.booking.utilModule;

public final class EmptyAttachment extends AttachmentItem {
    public final AttachmentController.UploadStatus photoStatus;

    public EmptyAttachment(AttachmentController.UploadStatus photoStatus) {
        super(photoStatus);
        this.photoStatus = photoStatus;
    }

    public EmptyAttachment() {
        this(AttachmentController.UploadStatus.EMPTY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyAttachment)) {
            return false;
        }
        // Statuses compare by reference, so two placeholders are equal exactly when they hold the
        // same status constant, and hashCode agrees with that.
        return this.photoStatus == ((EmptyAttachment) other).photoStatus;
    }

    @Override
    public final int hashCode() {
        return this.photoStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaceHolderItem(photoStatus=" + this.photoStatus + ")";
    }
}
