/*
 * Suspend lambda that asks requester for focus and finishes without suspending. variant picks one
 * of two copies in create, but invokeSuspend runs the same way for both.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class RequestFocusAction(
    val requester: FocusRequester,
    completion: Continuation<*>?,
    val variant: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            // value is ignored; variant 0 is kept, and any other value becomes 1.
            0 -> RequestFocusAction(requester, completion, 0)
            else -> RequestFocusAction(requester, completion, 1)
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        (create(p1, p2) as RequestFocusAction).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(p0: Any?): Any {
        requester.requestFocus()
        return Unit
    }
}
