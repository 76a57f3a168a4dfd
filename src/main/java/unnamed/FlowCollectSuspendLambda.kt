/*
 * A coroutine body that collects the flow built from flowProvider into a CancelAndLaunchCollector.
 * The collector is made from a fresh Ref, the caller's CoroutineScope and resultProvider. create
 * makes a new instance carrying the scope value, invoke runs it, and invokeSuspend starts
 * collection at label 0 and only checks the result on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

// Suspend lambda that collects the flow built from [flowProvider] into a CancelAndLaunchCollector.
class FlowCollectSuspendLambda(
    val flowProvider: () -> Any?,
    val resultProvider: (Any?, Any?) -> Any?,
    continuation: Continuation<*>?,
    val stateMachine: Int
) : SuspendingLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before collection starts, 1 after it starts; other values mean a resume came without
     * invoke.
     */
    var label: Int = 0
    /**
     * Null until create sets it; invokeSuspend on an instance not made through create fails the
     * CoroutineScope cast.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Variants 0 and 1 are kept as they are, and any other number becomes 2.
        val lambda = when (stateMachine) {
            0 -> FlowCollectSuspendLambda(flowProvider, resultProvider, completion, 0)
            1 -> FlowCollectSuspendLambda(flowProvider, resultProvider, completion, 1)
            else -> FlowCollectSuspendLambda(flowProvider, resultProvider, completion, 2)
        }
        // The value given at creation is kept so the first invokeSuspend can cast it to
        // CoroutineScope.
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlowCollectSuspendLambda).invokeSuspend(Unit)

    // Starts collecting on the first call; a resumed call only checks the result.
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = this.scope as CoroutineScope
                // A new Ref on each run, with a null element, shared only with this run's
                // collector.
                val previousResult = Ref.ObjectRef<Any?>()
                val flow = androidx.compose.runtime.l.q(flowProvider)
                val collector = when (stateMachine) {
                    0 -> CancelAndLaunchCollector(previousResult, scope, resultProvider, 0)
                    1 -> CancelAndLaunchCollector(previousResult, scope, resultProvider, 1)
                    else -> CancelAndLaunchCollector(previousResult, scope, resultProvider, 2)
                }
                // Set before collecting so that a resume after suspension lands in branch 1.
                label = 1
                val collectInto: suspend CancelAndLaunchCollector.() -> Unit = flow::collect
                if (collectInto.startCoroutineUninterceptedOrReturn(collector, this) === suspended) {
                    outcome = suspended
                }
            }
            // Reached when collection ends after suspending; any failure from it is rethrown.
            1 -> result.throwOnFailure()
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        }
        return outcome
    }
}
