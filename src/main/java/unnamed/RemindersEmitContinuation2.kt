/*
 * Emits a single null value to the wrapped flow collector and returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RemindersEmitContinuation2 (
    private val instance: FlowCollector<Any?>
) {
    suspend fun invokeSuspend(): Any? {
        return instance.emit(null)
    }

}
