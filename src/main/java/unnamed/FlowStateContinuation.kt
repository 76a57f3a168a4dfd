/*
 * Resume suspends until the stored SmoothScroller's awaitIdle call returns.
 */
package unnamed

class FlowStateContinuation(private val owner: SmoothScroller) {
    suspend fun resume() = owner.awaitIdle()
}
