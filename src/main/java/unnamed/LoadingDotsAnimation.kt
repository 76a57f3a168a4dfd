/*
 * Loops text through zero to maxDots dots, one step every periodDuration milliseconds, until the
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun runLoadingDots(maxDots: Int, periodDuration: Int, text: MutableState<String>) {
    while (true) {
        // The range includes both ends, so maxDots 3 shows "", ".", "..", "..." and then starts
        // over.
        for (dotCount in 0..maxDots) {
            text.value = ".".repeat(dotCount)
            delay(periodDuration.toLong())
        }
    }
}
