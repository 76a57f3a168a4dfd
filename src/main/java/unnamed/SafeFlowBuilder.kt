/*
 * A flow whose collect runs block on a SafeCollector built from the caller's collector and
 * coroutine context; releaseIntercepted runs in finally, so it runs even when block throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SafeFlowBuilder(val block: suspend FlowCollector<Any?>.() -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safe = SafeCollector(collector, coroutineContext)
        try {
            block(safe)
        } finally {
            safe.releaseIntercepted()
        }
    }
}
