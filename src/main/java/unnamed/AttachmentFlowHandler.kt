/*
 * Holds a view model, an index and an attachment, and runs passed-in two-argument suspend
 * functions on their behalf.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.core.presentation.AttachmentViewModel

class AttachmentFlowHandler(
    val model: AttachmentViewModel,
    val index: Int,
    val attachment: AttachmentData
) {
    suspend fun invokeFunction(first: Any?, second: Any?, function: suspend (Any?, Any?) -> Any?): Any? {
        return function(first, second)
    }

    suspend fun onError(error: Throwable) {
        // Sets an error state built with code 1, then sends the error message as an event, or an
        // empty string when the message is null.
        model.updateState(AttachmentErrorState(model, index, attachment, 1))
        model._events.trySend(error.message.orEmpty())
    }

    suspend fun emitResult(collector: FlowCollector<Any?>, array: Array<Any?>, function: suspend (Any?, Any?) -> Any?) {
        val first = array[0]
        val second = array[1]
        // Emits the function's result for the first two array elements; an array shorter than two
        // throws on indexing.
        collector.emit(function.invoke(first, second))
    }
}
