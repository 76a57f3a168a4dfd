/*
 * Drains a receive channel into a send channel. Each element is passed, together with its
 * zero-based position, to the suspend transform. filterTo treats the transform's result as a
 * keep-or-drop test, while mapTo sends the result itself.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

class IndexedTransformSendCoroutine (
    private val channel: ReceiveChannel<Any?>,
    private val transform: suspend (Int, Any?) -> Any?
) {
    // Sends every element for which the transform returns true.
    suspend fun filterTo(destination: SendChannel<Any?>) {
        val iter: ChannelIterator<Any?> = channel.iterator()
        var index = 0
        while (iter.hasNext()) {
            val element: Any? = iter.next()
            // The transform must return a Boolean here, because any other result makes the cast
            // throw ClassCastException. The post-increment gives the first element index 0.
            val invoke: Boolean = transform
                .invoke(index++, element) as Boolean
            if (invoke) {
                destination.send(element = element)
            }
        }
    }

    // Sends the transform's result for every element.
    suspend fun mapTo(destination: SendChannel<Any?>) {
        val iter: ChannelIterator<Any?> = channel.iterator()
        var index = 0
        while (iter.hasNext()) {
            val element: Any? = iter.next()
            // With the post-increment, the first element is paired with 0 and the second with 1.
            val current: Int = index++
            destination.send(element = transform.invoke(current, element))
        }
    }
}
