/*
 * Copies elements from source to destination, filtering them by predicate in one of three modes
 * that variant chooses.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

class ChannelFilterCoroutine(
    private val variant: Int,
    private val source: ReceiveChannel<*>,
    private val predicate: suspend (Any?) -> Boolean,
) {
    suspend fun invoke(destination: SendChannel<Any?>) {
        when (variant) {
            // Skips elements while predicate holds, then sends the first failing element and all
            // later ones; with input 1,2,3,1 and a predicate of "under 3" it sends 3,1.
            0 -> {
                for (element in source) {
                    if (!predicate(element)) {
                        destination.send(element)
                        break
                    }
                }
                for (element in source) {
                    destination.send(element)
                }
            }

            // With the same input this sends 1,2,1.
            1 -> {
                for (element in source) {
                    if (predicate(element)) {
                        destination.send(element)
                    }
                }
            }

            else -> {
                // Stops at the first failure without draining source; the same input sends 1,2.
                for (element in source) {
                    if (!predicate(element)) {
                        return
                    }
                    destination.send(element)
                }
            }
        }
    }
}
