/*
 * Animates one Dp value between an initial value and three values tied to DpState subtypes.
 * animateTo records the requested state and animates through PullRefreshAnimationSpecs.
 * snapToTarget jumps to the value of the last requested state. Both set currentState in finally,
 * so it holds the target even if the animation is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp

class DpStateAnimator(
    private var initialDp: Dp,
    private var firstStateDp: Dp,
    private var secondStateDp: Dp,
    private var thirdStateDp: Dp,
) {
    private val animatedDp: Animatable<Dp, AnimationVector1D> = Animatable(initialDp, Dp.VectorConverter)
    private var currentState: DpState? = null
    private var targetState: DpState? = null

    /**
     * Animate to the [targetState]
     */
    suspend fun animateTo(targetState: DpState?) {
        this.targetState = targetState
        // Null, or any state other than the three listed subtypes, maps back to the initial Dp.
        val target = when (targetState) {
            is DpStateExpanded -> firstStateDp
            is DpStateCollapsed -> secondStateDp
            is DpStateBottomExpanded -> thirdStateDp
            else -> initialDp
        }

        try {
            // Skipped when the animatable is already heading to this value, so repeating the call
            // does not restart the animation.
            if (animatedDp.targetValue != target) {
                with(PullRefreshAnimationSpecs){
                    animateIndicatorOffset(
                        animatable = animatedDp,
                        newOffset = target,
                        currentState = currentState,
                        targetState = targetState
                    )
                }
            }
        } finally {
            currentState = targetState
        }
    }

    /**
     * Immediately set the state to the current targetState.
     */
    suspend fun snapToTarget() {
        val target = when (targetState) {
            is DpStateExpanded -> firstStateDp
            is DpStateCollapsed -> secondStateDp
            is DpStateBottomExpanded -> thirdStateDp
            else -> initialDp
        }

        if (animatedDp.targetValue == target) return

        try {
            animatedDp.snapTo(targetValue = target)
        } finally {
            currentState = targetState
        }
    }
}
