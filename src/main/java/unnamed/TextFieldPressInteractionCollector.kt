/*
 * Coroutine body run for a press on a text field. It launches a SharedSuspendLambda in the given
 * scope and waits for the press to be released or cancelled. It then emits a matching PressRelease
 * or PressCancel for the state's current pressInteraction and clears it. create copies the
 * constructor values into a fresh instance and stores the scope, and invoke starts that instance
 * at label 0. Label 1 resumes after awaitRelease, and label 2 resumes after emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TextFieldPressInteractionCollector(
    val pressScope: PressScope,
    val state: TextFieldSelectionState,
    val position: Long,
    val interactionSource: InteractionEmitter,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = TextFieldPressInteractionCollector(pressScope, state, position, interactionSource, completion as Continuation<Any?>)
        // The scope passed in is kept so that branch 0 can launch the companion coroutine in it.
        collector.scope = value
        return collector
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as TextFieldPressInteractionCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val state = this.state
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    result.throwOnFailure()
                    state.pressInteraction = null
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            value = result.value
        } else {
            result.throwOnFailure()
            (scope as CoroutineScope).launch(block = SharedSuspendLambda(state, position, interactionSource, null, 7))
            this.label = 1
            // pressScope must be a PressScopeImpl here, or the cast fails.
            value = (pressScope as PressScopeImpl).awaitRelease(this)
            if (value === suspended) {
                return suspended
            }
        }
        // true when the press ended with a release, false when it was cancelled
        val success = value as Boolean
        val pressInteraction = state.pressInteraction
        // With no current press interaction, nothing is emitted, and pressInteraction is simply
        // set to null.
        if (pressInteraction != null) {
            val interaction: UiInteraction = if (success) PressRelease(pressInteraction) else PressCancel(pressInteraction)
            this.label = 2
            if ((interactionSource as InteractionEmitterImpl).emit(interaction, this) === suspended) {
                return suspended
            }
        }
        state.pressInteraction = null
        return Unit
    }
}
