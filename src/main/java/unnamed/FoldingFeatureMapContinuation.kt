/*
 * Continuation for a suspended emit of a mapNotNull collector. Each resume stores the delivered
 * result, flags the label and calls emit again with this continuation, so the collector can
 * continue from its saved state instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.slidingpanelayout.widget.`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FoldingFeatureMapContinuation(
    @JvmField val collector: `FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1$2`,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    /**
     * Value delivered on resume, read by emit when it continues.
     */
    @JvmField var result: Any? = null
    /**
     * Suspension point saved by emit. Its sign bit is added here on each resume.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as a resume of this continuation.
        label = label or Int.MIN_VALUE
        // The null value is not new input: emit takes its state from this continuation.
        return collector.emit(null, this)
    }
}
