/*
 * Drives a two-slot toggle from a channel. Each received value that differs from the slot selected
 * by toggleState goes into the other slot. The animatable then runs to the toggle's current value,
 * and only after that does the toggle flip and onToggled fire.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A coroutine that animates the toggle state
 */
class ChannelToggleAnimator(
    val items: ReceiveChannel<Any?>,
    val toggleState: MutableIntState,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val contentState: CompositionSourceStateRef,
    val animatable: Animatable<Float, AnimationVector1D>,
    val animationSpec: AnimationSpec<Float>,
    val onToggled: (() -> Unit)?,
) {
    suspend fun animate() = with(items) {
        val contentStateValue = CompositionSourceState.Content
        for (oldValue in this) {
            // Takes at most one more pending element, so a queued A, B, C shows B first and C
            // next; a pending null falls back to the received value.
            val newValue: Any? = tryReceive().getOrNull() ?: oldValue

            val unchanged = if (toggleState.intValue == 1) {
                newValue == firstState.value
            } else {
                newValue == secondState.value
            }

            if (!unchanged) {
                if (toggleState.intValue == 1) {
                    secondState.value = newValue
                } else {
                    firstState.value = newValue
                }

                contentState.value = contentStateValue

                // Toggle 1 animates to 1f and 0 to 0f; the flip below waits until animateTo
                // returns.
                val finalValue = toggleState.intValue.toFloat()
                animatable.animateTo(
                    finalValue,
                    animationSpec
                )
                toggleState.intValue = if (toggleState.intValue == 1) 0 else 1
                onToggled?.invoke()
            }
        }
    }
}
