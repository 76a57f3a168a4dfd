/*
 * Resumption frame for the SwipeableState filter collector's emit: invokeSuspend saves the result,
 * sets the top bit of label and calls emit again with a null value and itself as the continuation.
 */
package unnamed

import androidx.compose.material.`SwipeableState$special$$inlined$filter$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SwipeableFilterContinuation(val collector: `SwipeableState$special$$inlined$filter$1$2`, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
