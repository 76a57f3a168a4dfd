/*
 * Continuation that calls getAttachment on the held repository again after a suspension, with
 * null, null and false as arguments and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.repositories.AttachmentsRepository

// Resumes AttachmentsRepository#getAttachment and wraps a finished value in a Result.
class GetAttachmentContinuation(
    val repository: AttachmentsRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var attachmentRequest: PhotoLinkGetBodyResponse? = null
    var fileName: String? = null
    var forceRefresh = false
    var file: File? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val response = repository.getAttachment(null, null, false, this)
        // Identity check: a suspension passes through as COROUTINE_SUSPENDED, and any other
        // return, null included, reaches completion wrapped in Result.success.
        return if (response === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Result.success(response)
    }
}
