/*
 * Combines an array of flows. Each flow is collected in its own coroutine, which sends its values
 * tagged with the flow's index into a shared channel. invoke reads that channel, keeps the latest
 * value per flow and calls transform only after every flow has produced at least one value. Values
 * already waiting in the channel are folded into one batch, so transform runs once per batch. The
 * read loop ends when the last producer closes the channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineStart

class ChannelArrayCollector(
  private val collector: FlowCollector<Any?>,
  private val flows: Array<Flow<Any?>>,
  private val onComplete: () -> Array<Any?>?,
  private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val size = flows.size
    // With no flows, it returns without calling transform.
    if (size == 0) return
    val latestValues = arrayOfNulls<Any>(size)
    latestValues.fill(EMPTY)
    val channel = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    for (index in 0 until size) {
      scope.launch(start = CoroutineStart.DEFAULT) {
        try {
          flows[index].collect { element ->
            channel.send(
              IndexedValue(index, element),
            )
          }
        } finally {
          // the last producer to finish closes the channel
          if (nonClosed.decrementAndGet() == 0) channel.close()
        }
      }
    }
    val nonEmpty = ByteArray(size)
    // Counts flows with no value yet. For example, with two flows, a value from flow 0 leaves this
    // at 1, and nothing is emitted until flow 1 sends.
    var received = size
    var sharedCounter: Byte = 0 // epoch of the batch being received
    while (true) {
      sharedCounter++
      var result = channel.receiveCatching().getOrNull() ?: break
      do {
        val index = result.index
        val element = result.value
        val previous = latestValues[index]
        latestValues[index] = element
        if (previous === EMPTY) received--
        // a second value from the same flow ends the batch
        if (nonEmpty[index] == sharedCounter) break
        nonEmpty[index] = sharedCounter
        result = channel.tryReceive().getOrNull() ?: break
      } while (true)
      if (received == 0) {
        // copy into the array from onComplete when one is supplied
        val emit = onComplete()
        if (emit == null) {
          transform(collector, latestValues)
        } else {
          // The array from onComplete must be at least size long, or copyInto throws.
          latestValues.copyInto(emit)
          transform(collector, emit)
        }
      }
    }
  }
}
