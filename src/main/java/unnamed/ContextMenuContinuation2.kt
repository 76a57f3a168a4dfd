/*
 * Resumes a suspended getContextMenuItemsAvailability call. On resumption it stores the incoming
 * result, sets the sign bit of label and calls the function again with itself as the continuation,
 * passing no receiver, so the function's state machine continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.getContextMenuItemsAvailability
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for context menu items state.
 */
internal class ContextMenuContinuation2(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var selectionManager: TextFieldSelectionManager? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the re-entered function that this continuation is being resumed, so
        // it reuses this instance instead of wrapping a new one.
        label = label or Int.MIN_VALUE
        // Re-enters with this continuation and no receiver; the state machine restores its own.
        @Suppress("UNCHECKED_CAST")
        val availability = TextFieldSelectionManager::getContextMenuItemsAvailability
            as (TextFieldSelectionManager?, Continuation<Any?>) -> Any?
        return availability(null, this)
    }
}
