/*
 * A suspend lambda whose kind field picks one of three chained steps, each handing the next piece
 * of work and a dispatcher to kotlinx.coroutines.a_2.x. Kind 2 passes a kind-1 instance with the
 * main dispatcher. Kind 1 calls function.onStartLoading() and passes a kind-0 instance with
 * BackgroundDispatcher.INSTANCE. Kind 0 runs callback and then passes DispatchedBlock(14,
 * function, null) with the main dispatcher. label holds the resume point, so every run needs its
 * own instance, which create and invoke supply.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.internal.MainDispatcherLoader

class LoadingCoroutine : SuspendLambdaBase, Function2<CoroutineScope, Continuation<*>, Any?> {
    var label: Int = 0
    val kind: Int
    val callback: Function1<Any?, Any?>
    val function: CoroutineLoadable

    constructor(callback: Function1<Any?, Any?>, function: CoroutineLoadable, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 0
        this.callback = callback
        this.function = function
    }

    /**
     * Unlike the first constructor, which always yields kind 0, this one takes function before
     * callback and keeps the kind it is given.
     */
    constructor(function: CoroutineLoadable, callback: Function1<Any?, Any?>, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.function = function
        this.callback = callback
    }

    /**
     * Builds a fresh instance with the same callback, function and kind, bound to the new
     * continuation; value is ignored, and any kind other than 0 or 1 becomes 2.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> LoadingCoroutine(callback, function, continuation)
            1 -> LoadingCoroutine(function, callback, continuation, 1)
            else -> LoadingCoroutine(function, callback, continuation, 2)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        // Starting a copy rather than this keeps label at 0 on each call, so a reused lambda never
        // resumes mid-state.
        return (create(p1, p2) as LoadingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            // Runs the callback, then switches to the main dispatcher.
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // label is set before callback can suspend, so a resume re-enters at case
                        // 1 and goes on to the dispatch instead of running callback again.
                        label = 1
                        if (callback.invoke(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        // On a resume after callback, a failure is rethrown; otherwise control
                        // falls through to the main-dispatcher step below.
                        ResultKt.throwOnFailure(result)
                    }

                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        // Any other label reaches illegalState with the resume-before-invoke text,
                        // and null is returned only if that call comes back.
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val dispatcher = MainDispatcherLoader.dispatcher
                val block = DispatchedBlock(14, function, null)
                label = 2
                // Unit is returned when the nested call finishes without suspending, and its value
                // is dropped.
                if (kotlinx.coroutines.a_2.x(dispatcher, block, this) !== coroutineSuspended) {
                    return Unit
                }
                return coroutineSuspended
            }

            // Signals loading, then runs kind 0 on the background dispatcher.
            1 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        function.onStartLoading()
                        val next = LoadingCoroutine(callback, function, null)
                        label = 1
                        if (kotlinx.coroutines.a_2.x(BackgroundDispatcher.INSTANCE, next, this) === coroutineSuspended) {
                            // Only the suspension marker is passed on; a nested run that completes
                            // leaves outcome as Unit, so its result is never returned.
                            outcome = coroutineSuspended
                        }
                    }

                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }

                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            // Runs kind 1 on the main dispatcher.
            else -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val dispatcher = MainDispatcherLoader.dispatcher
                        val next = LoadingCoroutine(function, callback, null, 1)
                        label = 1
                        if (kotlinx.coroutines.a_2.x(dispatcher, next, this) === coroutineSuspended) {
                            outcome = coroutineSuspended
                        }
                    }

                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }

                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}
