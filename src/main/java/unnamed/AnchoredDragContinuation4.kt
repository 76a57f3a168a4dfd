/*
 * Holds the paused progress of one AnchoredDraggableState.anchoredDrag call on state. When the
 * awaited step completes, invokeSuspend stores its outcome in result, flags the label and calls
 * anchoredDrag again, so the call carries on from the recorded label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnchoredDragContinuation4(@JvmField val state: AnchoredDraggableState<Any?>, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells anchoredDrag that this is a resume of its own state, so it
        // reuses this object rather than wrapping it in a new continuation.
        label = label or Int.MIN_VALUE
        val anchoredDrag: suspend AnchoredDraggableState<Any?>.(Any?, MutatePriority, suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit) -> Unit =
            AnchoredDraggableState<Any?>::anchoredDrag
        // Re-enters anchoredDrag with this continuation; its arguments come back from the saved state.
        return (anchoredDrag as (AnchoredDraggableState<Any?>, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(state, null, null, null, this)
    }
}
