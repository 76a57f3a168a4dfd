/*
 * Carries the anchor and last position refs and the dragged handle across suspensions of
 * detectSelectionHandleDragGestures. On resume it stores the result, flags labelBits and calls the
 * function again with null, false and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Suspended state of TextFieldSelectionState.detectSelectionHandleDragGestures.
 */
class SelectionHandleDragContinuation(
    val selectionState: TextFieldSelectionState,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var labelBits = 0
    var anchorRef: Ref.LongRef? = null
    var lastRef: Ref.LongRef? = null
    var handle: SelectionHandle? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks the call as a resumption.
        labelBits = labelBits or Int.MIN_VALUE
        return selectionState.detectSelectionHandleDragGestures(null, false, this)
    }
}
