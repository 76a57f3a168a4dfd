/*
 * Waits 100 ms and then calls clearFocus(false); returns at once when shouldClearFocus is false.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun FocusManager.clearFocusAfterDelay(shouldClearFocus: Boolean) {
    if (!shouldClearFocus) return
    delay(100)
    clearFocus(false)
}
