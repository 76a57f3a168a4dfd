/*
 * Suspended state for a TextFieldSelectionState paste call: result holds the value paste is
 * resumed with and label holds the step it had reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PasteContinuation(val selectionState: TextFieldSelectionState, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        // The top bit marks this continuation as resuming; the lower bits keep the step number.
        label = label or Integer.MIN_VALUE
        // Re-enters paste with this continuation so it resumes where it suspended
        @Suppress("UNCHECKED_CAST")
        val paste = selectionState::paste as Function1<Continuation<Any?>, Any?>
        return paste(this)
    }
}
