package unnamed

/**
 * What an attachment picker uploads: bill attachments go to the server through a signed URL,
 * invoice logo and stamp images stay local.
 */
enum class AttachmentType { BillAttachment, LogoAttachment, StampAttachment }
