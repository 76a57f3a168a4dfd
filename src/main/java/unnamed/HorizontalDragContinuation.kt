/*
 * Holds the pointer scope, offset reference, result and state word that
 * awaitHorizontalDragOrCancellation keeps while the call is suspended.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitHorizontalDragOrCancellation_rnUCldI
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class HorizontalDragContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var pointerState: AwaitPointerScope? = null
    var offsetRef: Ref.LongRef? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // On resume, the call is re-entered with null and 0L plus this continuation, so the stored
        // fields supply the real values.
        state = state or Integer.MIN_VALUE
        return awaitHorizontalDragOrCancellation_rnUCldI(null, 0L, this)
    }
}
