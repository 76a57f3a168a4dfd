/*
 * Mode 0 springs the animatable up to 1; any other mode animates it down to 0.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun fadeAnimation(mode: Int, animatable: Animatable<Float, AnimationVector1D>) {
    when (mode) {
        // A damping ratio below 1 lets the value overshoot 1 before settling.
        0 -> animatable.animateTo(targetValue = 1f, animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f,
        ))

        else -> animatable.animateTo(targetValue = 0f)
    }
}
