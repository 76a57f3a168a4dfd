/*
 * Runs one suspending hover emission on HoverNode: kind 0 calls emitEnter and any other kind calls
 * emitExit. invoke makes a fresh instance through create and starts it at label 0; label 1 only
 * unwraps the resumed outcome and finishes with Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CoroutineLambda(@JvmField val element: HoverNode, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Keeps kind 0 and maps every other kind to 1, which still selects emitExit in
        // invokeSuspend.
        return when (kind) {
            0 -> CoroutineLambda(element, completion, 0)
            else -> CoroutineLambda(element, completion, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(scope, p2 as Continuation<Any?>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p0.getOrThrow()
                // Advanced before the call, so a resume after suspension skips the emission.
                label = 1
                val outcome = if (kind == 0) HoverNode.emitEnter(element, this) else HoverNode.emitExit(element, this)
                if (outcome === COROUTINE_SUSPENDED) {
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
