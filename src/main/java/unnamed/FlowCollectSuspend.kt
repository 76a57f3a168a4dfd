/*
 * A three-argument suspend lambda used by flow operators: invoke makes a fresh copy, loads the
 * collector and value into it and starts invokeSuspend. invokeSuspend runs block on the value and
 * then hands the outcome on. label drives the steps: 0 calls block, 1 resumes after block
 * suspended, 2 resumes after the final hand-off, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda that passes [value] through [block] and hands the result to the collector.
 * kinds:
 *  0 -> r(result, collector, completion)
 *  1 -> collector.emit(result, completion)
 *  2 -> r(result, collector, completion)
 */
class FlowCollectSuspend(
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(3, completion),
    Function3<FlowCollector<Any?>, Any?, Continuation<Any?>, Any?> {

    var label: Int = 0
    var flowCollector: FlowCollector<Any?>? = null
    var value: Any? = null

    /**
     * Each call builds a new instance, so repeated or overlapping collections never share
     * flowCollector, value or label; the three branches differ only in kind.
     */
    override fun invoke(collector: FlowCollector<Any?>, value: Any?, completion: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> {
                val lambda = FlowCollectSuspend(block, completion, 0)
                lambda.flowCollector = collector
                lambda.value = value
                lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val lambda = FlowCollectSuspend(block, completion, 1)
                lambda.flowCollector = collector
                lambda.value = value
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda = FlowCollectSuspend(block, completion, 2)
                lambda.flowCollector = collector
                lambda.value = value
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome: Any?
        val collector: FlowCollector<Any?>?
        when (label) {
            0 -> {
                result.getOrThrow()
                collector = flowCollector
                flowCollector = collector
                label = 1
                val next = block.invoke(value, this)
                // label is already 1 here, so a later resume enters branch 1 carrying block's
                // result.
                if (next === COROUTINE_SUSPENDED) return next
                outcome = next
            }
            1 -> {
                collector = flowCollector
                outcome = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The collector is cleared and label set to 2 before the hand-off, so a resume after it
        // returns Unit instead of running block again.
        flowCollector = null
        label = 2
        // Any kind other than 1 casts outcome to Flow, which fails if block returned something
        // else.
        val done = when (kind) {
            1 -> (collector!!::emit as (Any?, Continuation<Any?>) -> Any?)(outcome, this)
            else -> kotlinx.coroutines.flow.b.r(outcome as Flow<Any?>, collector, this)
        }
        return if (done === COROUTINE_SUSPENDED) done else Unit
    }
}
