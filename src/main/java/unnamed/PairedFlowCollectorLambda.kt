/*
 * Three-argument suspend lambda with two behaviours chosen by kind. Kind 0 receives the previous
 * and the next TaskEntry, cancels the previous entry's runner job and returns the next one. Any
 * other kind receives a ValueCollector and a ValueStream and collects the stream into the
 * collector. Both behaviours start at label 0 on a fresh instance made in invoke, and label 1 is
 * the resumption path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.collectFlow

class PairedFlowCollectorLambda(
    arity: Int,
    val kind: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {

    var label: Int = 0
    var first: Any? = null
    var second: Any? = null

    /**
     * Each call builds a new instance with the two arguments stored in first and second. Every
     * kind other than 0 becomes kind 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? = when (kind) {
        0 -> {
            val previous = p1 as TaskEntry?
            val next = p2 as TaskEntry?
            PairedFlowCollectorLambda(3, 0, p3).apply {
                first = previous
                second = next
            }.invokeSuspend(Result.success(Unit))
        }
        else -> {
            val data = p1 as ValueCollector?
            val item = p2 as ValueStream?
            PairedFlowCollectorLambda(3, 1, p3).apply {
                first = data
                second = item
            }.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine = COROUTINE_SUSPENDED
        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // first must hold a non-null TaskEntry here. A null previous fails at the
                        // cast, and no job is cancelled.
                        val previous = this.first as TaskEntry
                        val next = this.second as TaskEntry?
                        this.first = next
                        this.label = 1
                        // the previous entry's job is cancelled and the newer entry is kept
                        previous.runner.job.cancel(null)
                        if (Unit === coroutine) coroutine else next
                    }
                    1 -> {
                        val next = this.first as TaskEntry?
                        result.throwOnFailure()
                        next
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val data = first
                val item = second
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = data as ValueCollector
                        val flow = item as ValueStream
                        // first and second are cleared before collecting, so the suspended lambda
                        // keeps no reference to the collector or the stream while collection runs.
                        first = null
                        second = null
                        label = 1
                        if (flow.collectFlow(collector, this) === coroutine) coroutine else Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
