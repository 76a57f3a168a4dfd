/*
 * Shows the message of an InvalidResult in a snackbar on the given host state, with no action
 * label, no dismiss action and short duration, suspending until showSnackbar returns. invoke
 * builds a fresh instance through create and starts it; label 1 only unwraps the resumed outcome.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ShowSnackbarLambda(@JvmField val hostState: SnackbarHostState, @JvmField val invalidResult: InvalidResult, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // All kinds run the same body, and invokeSuspend never reads kind; create carries 0 and 1
        // over and maps any other kind to 2.
        return when (kind) {
            0 -> ShowSnackbarLambda(hostState, invalidResult, completion, 0)
            1 -> ShowSnackbarLambda(hostState, invalidResult, completion, 1)
            else -> ShowSnackbarLambda(hostState, invalidResult, completion, 2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(scope, p2 as Continuation<Any?>) as ShowSnackbarLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p0.getOrThrow()
                // The message is read before label moves to 1, so a later resume goes straight to
                // unwrapping the outcome.
                val message = invalidResult.message
                label = 1
                if (hostState.showSnackbar(message, null, false, SnackbarDuration.Short, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> p0.getOrThrow()
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
