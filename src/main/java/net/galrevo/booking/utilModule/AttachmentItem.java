/*
 * Base for attachment entries, keeping the upload status that every subclass supplies.
 */
package net.galrevo.booking.utilModule;

public abstract class AttachmentItem {
    public final AttachmentController.UploadStatus photoStatus;

    public AttachmentItem(AttachmentController.UploadStatus photoStatus) {
        this.photoStatus = photoStatus;
    }
}
