/*
 * Runs one pointer gesture from first down to final up and maps it to press, tap, long-press or
 * double-tap callbacks. Pointer waiting stays in the AwaitPointerEventScope. Indicator work
 * (reset, release, cancel) runs as coroutines in scope, and each launch gets the reset job of its
 * own press. A successful long press ends the gesture. Without a double-tap callback the first up
 * is reported as a tap at once. Otherwise the code waits for a second down and reports a double
 * tap only if that press also ends in an up.
 */
package unnamed

import androidx.compose.foundation.gestures.CoroutineStartForCurrentDispatchBehavior
import androidx.compose.foundation.gestures.NoPressGesture
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitSecondDown
import androidx.compose.foundation.gestures.consumeUntilUp
import androidx.compose.foundation.gestures.launchAwaitingReset
import androidx.compose.foundation.gestures.waitForLongPress
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles one gesture: press, tap, long press and an optional second tap for double taps.
class DetectTapAndPressLambda(
    val scope: CoroutineScope,
    val onPressFunction: suspend PressGestureScope.(Offset) -> Unit,
    val onLongPressFunction: ((Offset) -> Unit)?,
    val onDoubleTapFunction: ((Offset) -> Unit)?,
    val onTapFunction: ((Offset) -> Unit)?,
    val indicator: PressGestureDetector
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown()
        // Marks the first down consumed, so detectors that check consumption skip it.
        down.consume()
        // The indicator reset starts first, and its job is handed to every later indicator launch
        // for this press.
        val resetJob = scope.launch(start = CoroutineStartForCurrentDispatchBehavior) {
            indicator.reset()
        }
        // This is an identity check against the NoPressGesture default, so without a press
        // callback nothing is launched.
        if (onPressFunction !== NoPressGesture) {
            scope.launchAwaitingReset(resetJob) { onPressFunction(indicator, down.position) }
        }
        val up: PointerInputChange?
        if (onLongPressFunction != null) {
            when (val longPress = waitForLongPress()) {
                LongPressSucceeded -> {
                    onLongPressFunction.invoke(down.position)
                    // Consumes events until the pointers lift, so the release after a long press
                    // is not also taken as a tap.
                    consumeUntilUp()
                    scope.launchAwaitingReset(resetJob) { indicator.release() }
                    return
                }
                is LongPressReleased -> up = longPress.upChange
                is LongPressCanceled -> up = null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            up = waitForUpOrCancellation()
        }
        val pressEndJob = if (up == null) {
            // A null up means the press was cancelled, so the indicator is cancelled and the
            // return below reports no tap.
            scope.launchAwaitingReset(resetJob) { indicator.cancel() }
        } else {
            up.consume()
            scope.launchAwaitingReset(resetJob) { indicator.release() }
        }
        if (up == null) return
        if (onDoubleTapFunction == null) {
            onTapFunction?.invoke(up.position)
            return
        }
        // Null when no second down arrives, which turns the first press into a plain tap at its up
        // position.
        val secondDown = awaitSecondDown(up)
        if (secondDown == null) {
            onTapFunction?.invoke(up.position)
            return
        }
        // the second press starts only after the first press has ended
        val secondResetJob = scope.launch(start = CoroutineStartForCurrentDispatchBehavior) {
            pressEndJob.join()
            indicator.reset()
        }
        if (onPressFunction !== NoPressGesture) {
            scope.launchAwaitingReset(secondResetJob) { onPressFunction(indicator, secondDown.position) }
        }
        val secondUp: PointerInputChange?
        if (onLongPressFunction != null) {
            when (val longPress = waitForLongPress()) {
                LongPressSucceeded -> {
                    onLongPressFunction.invoke(secondDown.position)
                    consumeUntilUp()
                    scope.launchAwaitingReset(secondResetJob) { indicator.release() }
                    return
                }
                is LongPressReleased -> secondUp = longPress.upChange
                is LongPressCanceled -> secondUp = null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            secondUp = waitForUpOrCancellation()
        }
        // If the second press is cancelled, no double tap is reported, and the first press still
        // counts as a tap at its original up position.
        if (secondUp != null) {
            secondUp.consume()
            scope.launchAwaitingReset(secondResetJob) { indicator.release() }
            onDoubleTapFunction.invoke(secondUp.position)
        } else {
            scope.launchAwaitingReset(secondResetJob) { indicator.cancel() }
            onTapFunction?.invoke(up.position)
        }
    }
}
