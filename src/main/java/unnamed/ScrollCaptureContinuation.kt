/*
 * Resumes ComposeScrollCaptureCallback.onScrollCaptureImageRequest after it suspends. On resume it
 * stores the result and re-enters the request with null arguments, so the request has to rebuild
 * its work from this object's saved fields and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScrollCaptureContinuation(
    val instance: ComposeScrollCaptureCallback,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * These spilled fields hold the request's values across a suspension and are read back when it
     * resumes.
     */
    var spilledValue: Any? = null
    var spilledRect: IntRect? = null
    var spilledFirst: Int = 0
    var spilledSecond: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the request picks up where it suspended.
        label = label or Int.MIN_VALUE
        val onRequestResult = instance.onScrollCaptureImageRequest(null, null, this)
        return onRequestResult
    }
}
