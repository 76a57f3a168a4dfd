/*
 * Suspends while ScrollingLogic, as receiver, dispatches a mouse wheel delta with the given
 * threshold and speed.
 */
package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic

suspend fun MouseWheelScrollingLogic.mouseWheelScroll(
    scrollingLogic: ScrollingLogic,
    delta: WheelScrollDelta,
    threshold: Float,
    speed: Float,
) = with(scrollingLogic) { dispatchMouseWheelScroll(delta, threshold, speed) }
