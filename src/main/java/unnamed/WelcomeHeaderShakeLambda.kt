/*
 * Shakes a header once: the first call sets the visible flag and animates the offset through two
 * swings, and any call while the flag is true returns at once.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal class WelcomeHeaderShakeLambda(
    private val visibleState: MutableState<Boolean>,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>
) {
    suspend operator fun invoke() {
        if (visibleState.value) return
        visibleState.value = true
        // Two swings of 0 -> -15 -> 15 -> 0, 300 ms per step.
        repeat(2) {
            offsetAnimatable.animateTo(0f, tween(300))
            offsetAnimatable.animateTo(-15f, tween(300))
            offsetAnimatable.animateTo(15f, tween(300))
            offsetAnimatable.animateTo(0f, tween(300))
        }
    }
}
