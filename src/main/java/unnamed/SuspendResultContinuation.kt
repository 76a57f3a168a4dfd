/*
 * Continuation frame for HttpFileFetcher.downloadFile. On resume it calls downloadFile again with
 * this frame and wraps any finished value in a ResultWrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation(
    @JvmField val fetcher: HttpFileFetcher,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        this.label = this.label or Int.MIN_VALUE
        val downloadResult = fetcher.downloadFile(null, null, null, this)
        // The suspension marker must go back unwrapped; wrapped, it would look like a finished
        // download to the caller.
        if (downloadResult === SuspendMarker.COROUTINE_SUSPENDED) {
            return downloadResult
        }
        return ResultWrapper(downloadResult)
    }
}
