/*
 * Collects the shared flow with a collector that ignores every value; collecting a shared flow
 * never completes normally.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl

class SharedFlowCollectContinuation<T> (
    private val sharedFlow: SharedFlowImpl<T>
) {
    suspend fun invokeSuspend(): Nothing? {
        return sharedFlow.collect(object : FlowCollector<T> { override suspend fun emit(value: T) {} })
    }

}
