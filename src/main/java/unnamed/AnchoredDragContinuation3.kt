/*
 * Holds the resumption state for a suspended AnchoredDraggableState.anchoredDrag call. When
 * resumed, it records the delivered result, flags label and calls anchoredDrag again with null
 * arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.internal.AnchoredDraggableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnchoredDragContinuation3(
    val state: AnchoredDraggableState,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return state.anchoredDrag(null, null, null, this)
    }
}
