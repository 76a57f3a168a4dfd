package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits for the next first down that happens at least the double-tap minimum
 * time after [firstDown] and returns it.
 */
class DoubleTapTimeoutCoroutine(val firstDown: PointerInputChange) {
    /**
     * Never returns until a qualifying down arrives. Ending the wait relies on the caller's
     * cancellation.
     */
    suspend fun AwaitPointerEventScope.awaitDoubleTap(): PointerInputChange {
        // For example, with a first down at 1000 ms and a minimum of 40 ms, downs before 1040 ms
        // are ignored.
        val minUptime = firstDown.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
        var change: PointerInputChange
        // The second tap doesn't count if it happens before DoubleTapMinTime of the first tap
        do {
            change = awaitFirstDown()
        } while (change.uptimeMillis < minUptime)
        return change
    }
}
