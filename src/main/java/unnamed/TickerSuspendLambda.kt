/*
 * Sends ticks into the holder's channel: fixed-period keeps a steady rate by shortening waits
 * after a slow receiver, while fixed-delay waits the full delay after each tick is received.
 */
package unnamed

import kotlinx.coroutines.channels.fixedDelayTicker
import kotlinx.coroutines.channels.fixedPeriodTicker

internal suspend fun ChannelHolder.runTicker(
    mode: TickerMode,
    delayMillis: Long,
    initialDelayMillis: Long,
) {
    when (mode) {
        TickerMode.FIXED_PERIOD -> fixedPeriodTicker(
            delayMillis,
            initialDelayMillis,
            channel,
        )

        TickerMode.FIXED_DELAY -> fixedDelayTicker(
            delayMillis,
            initialDelayMillis,
            channel,
        )
    }
}
