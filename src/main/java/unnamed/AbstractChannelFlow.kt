package unnamed

import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.flow.internal.withUndispatchedContextCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class AbstractChannelFlow<T>(
    capacity: Int,
    onBufferOverflow: OverflowStrategy,
    // upstream flow
    @JvmField protected val flow: BillFlow,
    context: CoroutineContext,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    private suspend fun collectWithContextUndispatched(
        collector: FlowSink,
        newContext: CoroutineContext,
    ) = withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext)) {
        flowCollect(it)
    }

    // Slow path when output channel is required
    override suspend fun collectTo(scope: SendScope) =
        flowCollect(SendingSink(scope))

    // Optimizations for a sequential upstream flow cases when there is no sense to create a channel
    override suspend fun collect(collector: FlowSink) {
        // fast-path for undispatched flow with a suspending collector (non fused-buffer -> don't create a channel)
        if (capacity == -3) {
            // Fast path that calls 'flowCollect' directly if the completion context is the same
            val collectContext = coroutineContext
            // compute resulting collect context
            val newContext = if (!context.fold(false, ContextFoldOperation(2))) {
                // Plain addition is enough here; otherwise ContextCombiner merges the two
                // contexts.
                collectContext + context
            } else {
                ContextCombiner.combine(collectContext, context, false)
            }
            // An unchanged context needs no switch, so upstream is collected directly in the
            // caller's coroutine.
            if (Objects.safeEquals(newContext, collectContext)) {
                flowCollect(collector) // fast path, same context
                return
            }
            // context changes but the interceptor stays the same: collect undispatched in the new context
            if (Objects.safeEquals(newContext[InterceptorKey.KEY], collectContext[InterceptorKey.KEY])) {
                collectWithContextUndispatched(collector, newContext)
                return
            }
        }
        // slow-path create channel
        super.collect(collector)
    }

    /**
     * Runs on both the direct and channel paths, so implementations must not assume either
     * context.
     */
    abstract suspend fun flowCollect(collector: FlowSink)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
