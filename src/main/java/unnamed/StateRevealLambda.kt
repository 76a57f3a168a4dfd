/*
 * Drives state toward a revealed or concealed value in one suspending call. mode chooses the
 * target, and label records whether the call has been issued. A resumption at label 1 only
 * rethrows any failure, then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateRevealLambda(
    val state: androidx.compose.material.e,
    completion: Continuation<*>?,
    val mode: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Any mode other than 0 or 1 is stored as 2. Because invokeSuspend checks only for 0,
        // modes 1 and 2 behave alike.
        return when (mode) {
            0 -> StateRevealLambda(state, completion, 0)
            1 -> StateRevealLambda(state, completion, 1)
            else -> StateRevealLambda(state, completion, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StateRevealLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // label is set before the call so that, if the call suspends, the resumption
                // enters branch 1.
                label = 1
                // Mode 0 reveals; every other mode conceals.
                val target = if (mode == 0) RevealValue.Revealed else RevealValue.Concealed
                // The call receives state.c and the chosen target. If it returns
                // COROUTINE_SUSPENDED, this frame ends here and resumes through branch 1.
                if (androidx.compose.material.a_2.e(state.c, target, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
