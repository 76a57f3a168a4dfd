/*
 * Holds the accessibility delegate and, when resumed, suspends on running its bounds-update event
 * loop.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

class AccessibilityBoundsContinuation(private val compat: AndroidComposeViewAccessibilityDelegateCompat) {
    suspend fun invokeSuspend(result: Any) = compat.boundsUpdatesEventLoop()
}
