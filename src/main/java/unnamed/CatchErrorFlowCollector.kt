/*
 * Three-argument suspend lambda that takes a collector and a caught Throwable. It wraps the error
 * according to kind and emits it to the collector as a failed ResultHolder. invoke builds a fresh
 * instance for each call, stores both arguments and starts invokeSuspend at label 0. Label 1 is
 * the resumption after a suspended emit, and it only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.createFailure
import kotlin.throwOnFailure

class CatchErrorFlowCollector(
    arity: Int,
    val kind: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {

    var label: Int = 0
    var collector: ValueCollector? = null
    var cause: Throwable? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? {
        val lambda = CatchErrorFlowCollector(3, kind, p3)
        lambda.collector = p1 as ValueCollector?
        lambda.cause = p2 as Throwable?
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine = COROUTINE_SUSPENDED
        val cause = cause
        val emitter = collector
        return when (label) {
            0 -> {
                result.throwOnFailure()
                // each kind reports the caught error in its own form
                val error: Throwable = when (kind) {
                    0, 1 -> ThrowableWrapper(cause)
                    2 -> ErrorWrapper(cause)
                    // Kind 3 and any kind above 3 need a non-null cause, since they dereference it
                    // with !!. Kinds 0 to 2 hand cause to their wrapper as given, even when it is
                    // null.
                    3 -> Exception(cause!!.message)
                    else -> cause!!
                }
                val resultWrapper = ResultHolder(createFailure(error))
                // The fields are cleared before emitting, so the suspended lambda does not keep
                // the collector and the error while it waits.
                collector = null
                this.cause = null
                label = 1
                if (emitter!!.emit(resultWrapper, this) === coroutine) coroutine else Unit
            }
            1 -> {
                result.throwOnFailure()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
