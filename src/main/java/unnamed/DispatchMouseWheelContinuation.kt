/*
 * Continuation that re-enters MouseWheelScrollingLogic's waitNextScrollDelta helper after a
 * suspension, giving it null and 0L arguments and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Resumes waiting for the next scroll delta during mouse-wheel scroll dispatch.
class DispatchMouseWheelContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var logic: MouseWheelScrollingLogic? = null
    /**
     * Ref.ObjectRef boxes a value so several places can read and write the same variable.
     */
    var scrollRef: Ref.ObjectRef<Any?>? = null
    var scope: ScrollDispatchScope? = null
    var scrollingLogic: ScrollingLogic? = null
    var lastEventRef: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The helper's return, either COROUTINE_SUSPENDED or a final value, becomes this call's
        // result.
        return MouseWheelScrollingLogic.`dispatchMouseWheelScroll$waitNextScrollDelta`(
            null,
            null,
            null,
            null,
            null,
            0L,
            this
        )
    }
}
