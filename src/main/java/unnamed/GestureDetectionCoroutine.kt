/*
 * Suspending helpers for pointer gestures inside an AwaitPointerEventScope, plus two SequenceScope
 * helpers. The tap helpers wait for the first down and the lift on the Initial pass, so they see
 * events before child handlers do, and report through caller-supplied callbacks. runWhileActive
 * repeats a gesture block until the given context stops being active, waiting for every pointer to
 * lift between rounds. The sequence helpers yield debug caller frames, or a fallback sequence when
 * the first one is empty.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitAllPointersUpWithSlopDetection
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitPrimaryFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.isActive

@JvmSynthetic
internal suspend fun SequenceScope<CoroutineStackFrame>.yieldCallerFrames(instance: DebugCoroutineInfoImpl, frame: CoroutineTraceFrame) {
    instance.yieldFrames(this, frame.callerFrame)
}

@JvmSynthetic
internal suspend fun AwaitPointerEventScope.detectTapPress(onPress: () -> Unit, onRelease: () -> Unit) {
    awaitFirstDown(pass = PointerEventPass.Initial)
    onPress.invoke()
    waitForUpOrCancellation(pass = PointerEventPass.Initial)
    onRelease.invoke()
}

@JvmSynthetic
internal suspend fun AwaitPointerEventScope.detectReleaseWithTag(tag: String, onRelease: () -> Unit) {
    // Only the "SecondaryEditable" tag consumes the down event, so later handlers see it as
    // already handled.
    var hole = awaitFirstDown(pass = PointerEventPass.Initial)
    if (tag == "SecondaryEditable") {
        hole.consume()
    }
    // waitForUpOrCancellation returns null when the gesture is cancelled, so onRelease fires only
    // on a real lift.
    var nonFatalHole = waitForUpOrCancellation(pass = PointerEventPass.Initial)
    if (nonFatalHole != null) onRelease.invoke()
}

@JvmSynthetic
internal suspend fun AwaitPointerEventScope.runWhileActive(context: CoroutineContext, stdInt: suspend AwaitPointerEventScope.() -> Unit) {
    while (context.isActive) {
        try {
            stdInt()
            awaitAllPointersUp()
        } catch (exception: CancellationException) {
            // If the context itself is no longer active, the cancellation is rethrown and ends the
            // loop; otherwise only the current gesture is dropped.
            if (!context.isActive) throw exception
            // Cancelled gesture while still active: wait for all pointers to lift before restarting
            awaitAllPointersUp()
        }
    }
}

@JvmSynthetic
internal suspend fun AwaitPointerEventScope.detectDragEnd(selectionManager: SelectionManager, onDragEnd: () -> Unit) {
    var hole = awaitPrimaryFirstDown(false)
    // onDragEnd runs only when the slop-detecting wait returns false and no selection drag is in
    // progress.
    if (!awaitAllPointersUpWithSlopDetection(hole, PointerEventPass.Initial) && !selectionManager.isDraggingInProgress()) onDragEnd.invoke()
}

@JvmSynthetic
internal suspend inline fun <T> SequenceScope<T>.yieldAllOrFallback(sequence: Sequence<T>, crossinline action: () -> Sequence<T>) {
    val iterator = sequence.iterator()
    // hasNext picks the branch: an empty sequence makes action run and its sequence be yielded
    // instead.
    if (iterator.hasNext()) yieldAll(iterator) else yieldAll(action())
}
