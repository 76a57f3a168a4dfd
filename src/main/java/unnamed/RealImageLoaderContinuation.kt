/*
 * Continuation for the image loader's execute call. Across suspensions it keeps the request,
 * delegate, event listener, options and a type int. Each resume stores the result, flags the label
 * and calls execute again with placeholder arguments, so execute can continue from these saved
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.RealImageLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RealImageLoaderContinuation(
    @JvmField val imageLoader: RealImageLoader,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField var request: joa? = null
    @JvmField var requestDelegate: k26? = null
    @JvmField var eventListener: wf4? = null
    @JvmField var options: e06? = null
    @JvmField var type: Int = 0
    @JvmField var result: Any? = null
    /**
     * Suspension point saved by execute. Its sign bit is added here on each resume.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as a resume of this continuation.
        label = label or Int.MIN_VALUE
        return imageLoader.execute(null, 0, this)
    }
}
