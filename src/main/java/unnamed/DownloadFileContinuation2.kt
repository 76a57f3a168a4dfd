package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.repositories.AttachmentsRepository

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class DownloadFileContinuation2(
    @JvmField
    val repository: AttachmentsRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Keeps the file across a suspension point.
     */
    @JvmField
    var file: File? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The sign bit on label marks a resume rather than a fresh call.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters the download with this continuation so it resumes from the saved label
        val outcome = (repository::downloadFileWithResult as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
        // The suspension marker and a finished result are both returned unchanged; the download
        // already gives its Result, and wrapping it again would hide a failure.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome
    }
}
