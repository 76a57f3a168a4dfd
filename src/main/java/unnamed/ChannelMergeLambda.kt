/*
 * Coroutine helpers: tagging channel elements with a running index from 0, merging flows into one
 * channel under a countdown, and scrolling a lazy list to a month's row.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

suspend fun ProducerScope<IndexedValue<Any?>>.sendIndexed(source: ReceiveChannel<Any?>) {
    var idx = 0
    for (e in source) send(IndexedValue(idx++, e))
}

// Collects one of the flows into the shared channel; the last one to finish closes it.
suspend fun collectAt(
    remaining: AtomicInteger,
    flows: Array<Flow<Any?>>,
    channel: BufferedChannel<Any?>,
    i: Int
) {
    try {
        flows[i].collect(IndexedChannelCollector(channel, i))
    } finally {
        // Runs in finally, so a failed or cancelled collection still counts down.
        if (remaining.decrementAndGet() == 0) {
            channel.close()
        }
    }
}

suspend fun LazyListState.scrollToMonth(
    year: Int,
    base: MonthBase,
    targetMonth: CalendarMonth
) {
    // Base year 2020, year 2022, month 3 gives 24 + 2 = 26.
    val index = (year - base.year) * 12 +
            (targetMonth.month - 1)
    scrollToItem(index)
}
