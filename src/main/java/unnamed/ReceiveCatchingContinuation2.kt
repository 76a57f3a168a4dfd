/*
 * Suspends on the buffered channel's receive-catching slow path, passing null and zero arguments
 * and ignoring its own result.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

class ReceiveCatchingContinuation2(
    private val channel: BufferedChannel<*>
) {
    suspend operator fun invoke(result: Any?) = channel.receiveCatchingOnNoWaiterSuspend(
        null,
        0,
        0L
    )
}
