/*
 * Serves as the continuation frame for a suspending getContextMenuItemsAvailability call. It keeps
 * the selection state and the last resumed result between suspensions. When resumed, it stores the
 * result, sets the resume flag on label and re-enters that function with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.text.getContextMenuItemsAvailability
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextMenuContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var selectionState: TextFieldSelectionState? = null

    var result: Result<Any?> = Result.success(null)

    /**
     * The high bit marks a resume, and the remaining bits record the suspension point the state
     * machine returns to.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the state machine that it is being resumed.
        label = label or Int.MIN_VALUE
        return (TextFieldSelectionState::getContextMenuItemsAvailability
            as (TextFieldSelectionState?, Continuation<Any?>) -> Any?)(null, this)
    }
}
