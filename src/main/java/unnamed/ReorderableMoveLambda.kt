/*
 * Suspend lambda that runs state.moveItems(from, to) in a CoroutineScope. invoke makes a fresh
 * copy through create and starts it with a Unit result. At label 0 the copy calls moveItems. If
 * moveItems suspends, the copy returns COROUTINE_SUSPENDED and the later resume arrives at label
 * 1, which rethrows a failure or finishes with Unit. The kind value is carried into every copy but
 * does not change the behaviour.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import sh.calvin.reorderable.ReorderableLazyCollectionState

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine lambda that moves an item of [state] from [from] to [to].
 *
 * Both values of [kind] run the same body.
 */
class ReorderableMoveLambda(
    val state: ReorderableLazyCollectionState<*>,
    val from: DataEntry,
    val to: DataEntry,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Label 0 means not yet started and 1 means waiting on moveItems. Any other value reaches the
     * IllegalStateException branch.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each copy receives the same state, endpoints and kind but a new completion and label 0,
        // so repeated invokes never share progress.
        when (kind) {
            0 -> return ReorderableMoveLambda(state, from, to, completion as Continuation<Any?>, 0)
                as Continuation<Unit>
            else -> return ReorderableMoveLambda(state, from, to, completion as Continuation<Any?>, 1)
                as Continuation<Unit>
        }
    }

    /**
     * invoke never runs this instance's own state machine; it runs a new copy so the lambda can be
     * invoked more than once.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        when (kind) {
            0 -> return (create(scope, continuation) as ReorderableMoveLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as ReorderableMoveLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // A failed start result is thrown before any move is attempted.
                        result.throwOnFailure()
                        // Label is set before the call so that a resume after suspension takes the
                        // label 1 branch, not a second move.
                        label = 1
                        // Calls moveItems with this continuation, as the compiled state machine expects.
                        @Suppress("UNCHECKED_CAST")
                        val moveItems = state::moveItems as (DataEntry, DataEntry, Continuation<Any?>) -> Any?
                        if (moveItems(from, to, this) === COROUTINE_SUSPENDED) {
                            // Suspended: moveItems will resume this continuation later, and that
                            // resume arrives in the label 1 branch.
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // On resume after suspension, a failure from moveItems is rethrown here;
                    // otherwise execution falls through to return Unit.
                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        @Suppress("UNCHECKED_CAST")
                        val moveItems = state::moveItems as (DataEntry, DataEntry, Continuation<Any?>) -> Any?
                        if (moveItems(from, to, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
