package unnamed

import net.galrevo.booking.core.data.attachment.repository.BillAttachmentRepository

/** Gives AttachmentViewModel the bill-attachment store it uploads through (provider 91). */
class AttachmentUseCase(val store: BillAttachmentRepository)
