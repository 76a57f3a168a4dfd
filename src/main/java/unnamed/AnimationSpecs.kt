/*
 * Picks an animation spec for moving a Dp animatable to a new size from the states at each end of
 * the change, and snaps when no spec applies. The three shared specs live in one object, and the
 * suspend extension must run in a coroutine.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AnimationSpecs {
    private val easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
    /**
     * quickSpec uses its own easing; it and emphasizedSpec both take 120, while standardSpec takes
     * 150.
     */
    val quickSpec = VectorSpec(120, QuickSpecEasing, 2)
    val standardSpec = VectorSpec(150, easing, 2)
    val emphasizedSpec = VectorSpec(120, easing, 2)

    suspend fun Animatable<Dp, AnimationVector1D>.animateToDp(
        size: Float,
        specStart: DpState?,
        specEnd: DpState?
    ) {
        // A non-null end state alone decides the spec; the start state is only used without one
        val conf = when (specEnd) {
            is DpStateExpanded, is DpStateCollapsingOrHidden, is DpStateCollapsed, is DpStateVisible -> quickSpec
            // Example: a null end with a DpStateCollapsed start gives emphasizedSpec, while both
            // null gives null and a snap.
            null -> when (specStart) {
                is DpStateExpanded, is DpStateCollapsingOrHidden -> standardSpec
                is DpStateCollapsed -> emphasizedSpec
                is DpStateVisible -> standardSpec
                else -> null
            }
            else -> null
        }

        if (conf != null) {
            this@animateToDp.animateTo(size.dp, animationSpec = conf)
        } else {
            this@animateToDp.snapTo(size.dp)
        }
    }
}
