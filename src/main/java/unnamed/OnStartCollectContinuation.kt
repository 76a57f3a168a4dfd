/*
 * Resuming collects the on-start flow into collector. Because collector is lateinit, it must be
 * assigned before invokeSuspend runs, or the access throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnStartCollectContinuation<T> (
    private val onStartFlow: Flow<T>
) {
    lateinit var collector: FlowCollector<T>

    // signature: invokeSuspend(Object) → Object
    suspend fun invokeSuspend(result: Any?) =
        onStartFlow.collect(collector)
}
