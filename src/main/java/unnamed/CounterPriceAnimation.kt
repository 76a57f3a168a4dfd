/*
 * Moves a counter toward a new price in a few timed increments, then lands exactly on that price.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.math.abs

suspend fun counterPriceAnimation(price: Long, counterState: CounterState) {
    val priceGap = price - counterState.value
    if (priceGap == 0L) return

    // at most ten steps, each 6 ms apart
    val stepCount = minOf(abs(priceGap), 10L)
    // Integer division: a gap of 25 gives a step of 2, so ten steps add 20 and the final
    // assignment supplies the remaining 5.
    val stepValue = priceGap / stepCount

    repeat(stepCount.toInt()) {
        counterState.value += stepValue
        delay(6L)
    }
    counterState.value = price
}
