/*
 * Holds an offset reference, a result and a state word for a suspended drag call. On resume it
 * stores the result, sets the sign bit of state and re-enters p.b with itself.
 */
package unnamed

import androidx.compose.foundation.gestures.p
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DragGestureContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var offsetRef: Ref.LongRef? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Integer.MIN_VALUE
        return p.b(null, 0L, this)
    }
}
