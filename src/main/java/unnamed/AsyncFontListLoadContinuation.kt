@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumption state of the loader's timed font load.
class AsyncFontListLoadContinuation(
    @JvmField
    val loader: AsyncFontListLoader,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Value the suspended load was resumed with.
     */
    @JvmField
    var result: Any? = null

    /**
     * Label of the suspended call; the sign bit marks a resumed call.
     */
    @JvmField
    var resumeFlags: Int = 0

    /**
     * Value kept across the suspension.
     */
    @JvmField
    var loadState: FontLoadResult? = null

    /**
     * Stores the resumed value and sets the sign bit, so loadWithTimeoutOrNull treats this call as
     * a resumption from its saved label rather than a fresh start.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.resumeFlags = resumeFlags or Int.MIN_VALUE
        return loader.loadWithTimeoutOrNull(null, this)
    }
}
