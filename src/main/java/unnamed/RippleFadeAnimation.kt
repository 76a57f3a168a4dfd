/*
 * Runs one step of a ripple animation, chosen by mode. Mode 0 fades alpha in to 1 over 75 ms. Mode
 * 1 grows the radius fraction to 1 and mode 2 moves the center fraction to 1, each over 225 ms.
 * Any other mode fades alpha out to 0 over 150 ms. Each call suspends until its animateTo finishes
 * or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material.ripple.RippleAnimation

internal class RippleFadeAnimation(
    private val animation: RippleAnimation,
    private val mode: Int,
) {

    suspend fun run() {
        when (mode) {
            0 -> {
                animation.animatedAlpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 75, easing = Easings.d),
                )
            }

            1 -> {
                animation.animatedRadiusPercent.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 225, easing = Easings.a),
                )
            }

            2 -> {
                animation.animatedCenterPercent.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 225, easing = Easings.d),
                )
            }

            else -> {
                animation.animatedAlpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 150, easing = Easings.d),
                )
            }
        }
    }
}
