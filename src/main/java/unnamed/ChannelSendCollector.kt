/*
 * Sends each emitted value to the channel as a PagingSource2; mode 0 lets a closed-channel failure
 * escape, while any other mode ignores it.
 */
package unnamed

class ChannelSendCollector(val channel: ChannelSender, val mode: Int) : FlowCollector {

    suspend fun sendItem(value: PagingSource2) {
        try {
            channel.send(value)
        } catch (e: ClosedSendChannelException) {
            // A closed channel ends sending quietly
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> channel.send(value as PagingSource2)
            else -> sendItem(value as PagingSource2)
        }
    }
}
