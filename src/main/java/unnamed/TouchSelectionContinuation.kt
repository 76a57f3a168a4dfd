/*
 * Continuation that keeps the locals of touchSelectionSubsequentPress while it is suspended: the
 * drag state, layout holder, start offset and last time live here between resumes. On resume it
 * stores the result, sets the sign bit of flags and calls the function again with null arguments,
 * Offset.Zero and itself.
 */
package unnamed

import androidx.compose.foundation.text.selection.touchSelectionSubsequentPress
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class TouchSelectionContinuation(
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {

    lateinit var selectionManager: DragState
    lateinit var layoutHolder: SelectionLayoutHolder
    /**
     * Ref.LongRef is a mutable long box, so a change made through it is seen by every holder of
     * the same reference.
     */
    lateinit var startOffset: Ref.LongRef
    var lastTime: Long = 0L
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.flags = flags or Integer.MIN_VALUE
        return touchSelectionSubsequentPress(null, null, null, Offset.Zero, this)
    }
}
