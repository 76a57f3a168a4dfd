/*
 * Watches each touch or stylus gesture and, once a press outlasts the long-press timeout, calls
 * isClickableTrue on the given object from a coroutine in the caller's scope. Events are read on
 * the Initial pass and the up event is consumed, so later handlers do not see it. A local flow set
 * to true marks the long press, and the finally block resets it to false for each gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectPressState(
    interactionScope: CoroutineScope,
    stateFlow: DismissableDialog
) {
    awaitEachGesture {
        val isPressedFlow = MutableStateFlow(false)
        val longPressTimeout = viewConfiguration.longPressTimeoutMillis
        // wait for the first down press
        val inputType = awaitFirstDown(pass = PointerEventPass.Initial).type
        // Only touch and stylus are handled; mouse and other pointer types pass through without
        // any reaction.
        if (inputType == PointerType.Touch || inputType == PointerType.Stylus) {
            try {
                // An up or cancel within the timeout ends the gesture normally; otherwise the
                // timeout exception marks a long press.
                withTimeout(longPressTimeout) {
                    waitForUpOrCancellation(PointerEventPass.Initial)?.consume()
                }
            } catch (_: PointerEventTimeoutCancellationException) {
                isPressedFlow.value = true
                // Started undispatched while the flow is already true, so first returns at once
                // and isClickableTrue runs before the wait for release.
                interactionScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    // if pressed, start a new Pressed interaction; first stops collecting there, so
                    // the coroutine ends with that call and none pile up
                    isPressedFlow.first { pressed -> pressed }
                    stateFlow.isClickableTrue()
                }
                // Waits until the finger lifts or the gesture is cancelled, consuming the lift so
                // it is not seen as a click elsewhere.
                val up = waitForUpOrCancellation(PointerEventPass.Initial)
                up?.consume()
            } finally {
                isPressedFlow.tryEmit(false)
            }
        }
    }
}
