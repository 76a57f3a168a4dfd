package net.galrevo.booking.utilModule

import java.io.File

/**
 * Attachment backed by a local file (photoName is its file name in the storage dir and on the
 * server); preSignedUrl is where it is uploaded. The controller builds it with named arguments and
 * copies it with a new file or status.
 */
data class LocalAttachmentItem(
    val photoName: String,
    val photoFile: File? = null,
    val preSignedUrl: String? = null,
    val preSignedName: String? = null,
    val photoStatus: AttachmentController.UploadStatus,
) : AttachmentItem(photoStatus)
