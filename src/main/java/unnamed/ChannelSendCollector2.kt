/*
 * Forwards each value emitted to it into the producer, suspending while the channel has no room;
 * mode 0 sends through producerScope.channel, any other mode through the scope itself.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

public class ChannelSendCollector2(
    private val producerScope: ProducerScope<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values are sent as a marker object.
        when (mode) {
            0 -> producerScope.channel.send(value ?: FlowSymbols.NULL)
            else -> producerScope.send(value ?: FlowSymbols.NULL)
        }
    }
}
