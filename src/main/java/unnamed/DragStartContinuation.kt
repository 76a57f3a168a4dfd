/*
 * Resumes processDragStart on DragGestureNode: each resume stores the outcome in result, flags
 * label and re-enters the call with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragGestureNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragStartContinuation(@JvmField val element: DragGestureNode, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0
    @JvmField
    var dragStart: DragStart? = null
    @JvmField
    var helper: NoOpHelper? = null

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = label or Integer.MIN_VALUE
        // The ordinary argument is null, so dragStart and helper on this object are what can carry
        // values into the re-entered call.
        return element.processDragStart(null, this)
    }
}
