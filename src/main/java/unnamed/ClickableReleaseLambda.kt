package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.AbstractClickableNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Handles a press: starts the delayed-press job and waits for the release. If the job already finished,
 * emits a release or cancel for the stored press; otherwise cancels the job and, on success, emits a
 * press followed by its release.
 */
private class ClickableReleaseLambda(private val pressSource: av9, private val pressOffset: Long, private val interactionSource: MutableInteractionSource, private val node: AbstractClickableNode) {
    suspend fun invoke(scope: CoroutineScope) {
        val delayJob = scope.launch { SuspendActionLambda3(node, pressOffset, interactionSource, 0).invoke(this) }
        // Success decides whether the press ends in a release or a cancel.
        val success = (pressSource as PressGestureDetector).tryAcquire()
        // A finished delay job means the delayed press was already emitted, so only its end event
        // is left to emit.
        if (!delayJob.isActive) {
            val press = node.pressInteraction
            if (press != null) {
                val endInteraction = if (success) PressRelease(press) else PressCancel(press)
                (interactionSource as InteractionEventBus).emitEvent(endInteraction)
            }
            node.pressInteraction = null
            return
        }
        // Cancel and wait, so the delayed press cannot be emitted after the immediate press below.
        delayJob.cancelAndJoin()
        if (!success) {
            node.pressInteraction = null
            return
        }
        val gv = PressStart(pressOffset)
        val release = PressRelease(gv)
        (interactionSource as InteractionEventBus).emitEvent(gv)
        (interactionSource as InteractionEventBus).emitEvent(release)
        // pressInteraction is cleared on every path, so the next press starts fresh.
        node.pressInteraction = null
    }
}
