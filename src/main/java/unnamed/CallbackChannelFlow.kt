/*
 * A channel-backed flow that runs the producer block and then insists that the channel is closed
 * for send. The create method rebuilds the flow with the same block when the context, capacity or
 * overflow policy changes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChannelFlow

class CallbackChannelFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : BlockChannelFlow<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // If the channel is still open after the block returns, awaitClose was never reached, so
        // error throws IllegalStateException.
        if (scope.isClosedForSend) return
        error(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
            CallbackChannelFlow(block, context, capacity, onBufferOverflow)
}
