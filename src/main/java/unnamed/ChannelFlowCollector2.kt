@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Tags each value with its source index so one channel reader can tell which source sent it.
 */
internal class ChannelFlowCollector2<T>(private val channel: BufferedChannel<IndexedValue<T>>, private val index: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        // Lets the other sources get a turn before the next value.
        yield()
    }
}
