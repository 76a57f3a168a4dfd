package net.galrevo.booking.core.data.attachment.repository

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ResponseBodyException

private suspend fun FlowCollector<Result<String>>.uploadProfileAttachment(attachmentFile: File?) {
    try {
        // No repository is available here, so the upload fails at once with a null dereference
        throw NullPointerException()
    } catch (e: Exception) {
        // A bare NullPointerException has no message, so the emitted AttachmentException receives
        // null.
        emit(
            Result.failure(
                ResponseBodyException(e.message)
            )
        )
    }
}
