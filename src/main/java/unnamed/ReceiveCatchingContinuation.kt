package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

// Resumes receiveCatching and returns its boxed result.
suspend fun <E : Any?> BufferedChannel<E>.receiveCatchingContinuation(): ChannelResult<E> {
   // A closed channel comes back as a failed ChannelResult and does not throw.
   return this.receiveCatching()
}
