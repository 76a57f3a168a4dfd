/*
 * Animates a float animatable to 1 when active or 0 when inactive, then runs a callback only after
 * that animation has finished.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animateToggle(
    animatable: Animatable<Float, AnimationVector1D>,
    isActive: Boolean,
    animationSpec: AnimationSpec<Float>,
    onEnd: () -> Unit
) {
    animatable.animateTo(if (isActive) 1f else 0f, animationSpec)
    // Runs only once animateTo returns normally, since a cancelled animation throws and skips it.
    onEnd()
}
