/*
 * Maps each AttachmentController.UploadStatus ordinal to a case number from 1 to 7, so a status
 * can be switched on through a dense int table.
 */
package net.galrevo.booking.utilModule;

public abstract class AttachmentStatusSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$utilModule$AttachmentController$UploadStatus;

    static {
        // Sized from values(), so any status not listed below keeps 0, which matches none of the
        // numbered cases.
        int[] mapping = new int[AttachmentController.UploadStatus.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time raises a swallowed
            // NoSuchFieldError, leaving its slot 0 while the rest are still filled.
            mapping[AttachmentController.UploadStatus.EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AttachmentController.UploadStatus.ERROR_FETCH_URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AttachmentController.UploadStatus.DONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AttachmentController.UploadStatus.VIEW_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AttachmentController.UploadStatus.ERROR_UPLOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AttachmentController.UploadStatus.ERROR_DOWNLOAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AttachmentController.UploadStatus.LOADING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$galrevo$booking$utilModule$AttachmentController$UploadStatus = mapping;
    }
}
