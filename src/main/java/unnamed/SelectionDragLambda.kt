/*
 * Handles one press on a text field. invoke builds a fresh instance holding the PressScope and
 * Offset. invokeSuspend then wraps those, with the selection state and interaction source, in a
 * TextFieldPressInteractionCollector and passes it to kotlinx.coroutines.a_2.k. label records
 * whether that call was started, so a resumption at label 1 only checks the result.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SelectionDragLambda(
    val interactionSource: PressInteractionSource?,
    val state: TextFieldSelectionState,
    completion: Continuation<*>?
) : SuspendLambdaBase(3, completion), Function3<Any?, Any?, Any?, Any?> {

    var label: Int = 0
    var pressScope: PressScope? = null
    var pressOffset: Offset = Offset.Zero

    /**
     * The receiving instance acts as a template. Each call makes a new one, so each press keeps
     * its own scope, offset and label.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as PressScope
        val offset = p2 as Offset
        val lambda = SelectionDragLambda(interactionSource, state, p3 as Continuation<*>)
        lambda.pressScope = scope
        lambda.pressOffset = offset
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = pressScope
                val offset = pressOffset
                val source = interactionSource
                // With no interaction source, nothing is collected and the lambda finishes at once
                // with Unit.
                if (source != null) {
                    val collector = TextFieldPressInteractionCollector(scope, state, offset, source, null)
                    // label is set before the call so that, if the call suspends, the resumption
                    // enters branch 1.
                    label = 1
                    if (kotlinx.coroutines.a_2.k(collector, this) === suspended) {
                        return suspended
                    }
                }
            }
            // getOrThrow rethrows a failure from the collector call; on success, control falls
            // through to return Unit.
            1 -> result.getOrThrow()
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
