/*
 * A two-argument suspend lambda that connects an upstream flow to a receiver in one of three ways,
 * chosen by kind: a scan into a collector, a channel-backed collect through ChannelSender, or a
 * plain transform wrapper. invoke builds a fresh copy through create, stores the receiver in
 * argument and runs invokeSuspend once. If collecting suspends, the coroutine later resumes into
 * the same invokeSuspend with label at 1. Every copy shares the same upstream and transform.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.paging.FlowExtKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class CollectLambda(
    @JvmField val upstream: SourceFlow,
    @JvmField val transform: Function3<Any?, Any?, Any?, Any?>,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * This is 0 before the first run and 1 once collecting has started; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label = 0

    /**
     * The receiver passed to create: a Collector for kinds 0 and 2, and a ChannelScope for kind 1.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Each call returns a new instance, so one lambda can be invoked many times without sharing
     * label or argument. Any kind other than 0 and 1 becomes 2; for example, kind 5 is copied as
     * kind 2, which invokeSuspend handles in the same else branch.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val transform = this.transform
        val upstream = this.upstream
        when (kind) {
            0 -> {
                val lambda = CollectLambda(upstream, transform, completion as Continuation<Any?>, 0)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }

            1 -> {
                val lambda = CollectLambda(upstream, transform, completion as Continuation<Any?>, 1)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }

            else -> {
                val lambda = CollectLambda(upstream, transform, completion as Continuation<Any?>, 2)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }
        }
    }

    /**
     * Builds the copy and starts it with a Unit result. A receiver of the wrong type throws
     * ClassCastException before any collecting starts.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        return when (kind) {
            0 -> (create(value as Collector, completion as Continuation<*>) as CollectLambda).invokeSuspend(Result.success(unit))
            1 -> (create(value as ChannelScope, completion as Continuation<*>) as CollectLambda).invokeSuspend(Result.success(unit))
            else -> (create(value as Collector, completion as Continuation<*>) as CollectLambda).invokeSuspend(Result.success(unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = this.kind
        val transform = this.transform
        val upstream = this.upstream
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = argument as Collector
                        // The accumulator is a shared reference handed to ScanCollector, and it
                        // starts at FlowExtKt.NULL rather than at a Kotlin null.
                        val accumulator = Ref.ObjectRef<Any?>()
                        accumulator.element = FlowExtKt.NULL
                        val scanCollector = ScanCollector(accumulator, transform, collector, 0)
                        // The label moves to 1 before collecting, so that if collect suspends, the
                        // resume lands in the branch that only checks for failure.
                        label = 1
                        if (upstream.collect(scanCollector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // This is the resume after upstream collection ends: a failure is rethrown,
                    // and otherwise the branch finishes with Unit.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = argument as ChannelScope
                        // The channel scope is wrapped in a ChannelSender for CollectBlock, and
                        // the block is then passed to h together with upstream.
                        val sender = ChannelSender(scope)
                        val block = CollectBlock(transform, sender, null, 25)
                        label = 1
                        if (kotlinx.coroutines.flow.b.h(upstream, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = argument as Collector
                        // Unlike kind 0 there is no shared accumulator; TransformCollector
                        // receives only the transform and the downstream collector.
                        val transformCollector = TransformCollector(transform, collector, 0)
                        label = 1
                        if (upstream.collect(transformCollector, this) === COROUTINE_SUSPENDED) {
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
