/*
 * Drives an animated Dp value among four configured sizes, chosen by the type of a DpState:
 * DpStateExpanded picks lowDp, DpStateCollapsed picks midDp, EmptyInterceptor picks highDp, and
 * anything else picks defaultDp. animateToState records the state and animates through
 * AnimationSpecs, which also receives the previous state. snapToState later jumps straight to the
 * size of the last recorded state.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AnimatedDpState(
    private var defaultDp: Float,
    private var lowDp: Float,
    private var midDp: Float,
    private var highDp: Float
) {
    private val animatable = Animatable(defaultDp.dp, Dp.VectorConverter)
    private var previousState: DpState? = null
    private var currentState: DpState? = null

    suspend fun animateToState(state: DpState) {
        var ap = 0f
        if (state is DpStateExpanded) {
            ap = lowDp
        } else if (state is DpStateCollapsed) {
            ap = midDp
        } else if (state is EmptyInterceptor) {
            ap = highDp
        } else {
            ap = defaultDp
        }
        // Recorded before animating, so a later snapToState targets this state even if the
        // animation is cancelled.
        currentState = state
        try {
            // Skips the call when the animation is already heading to this size, for example on
            // two DpStateCollapsed calls in a row.
            if (animatable.targetValue != ap.dp) {
                AnimationSpecs.animateToDp(animatable, ap, previousState, state)
            }
        } finally {
            // Kept in finally so previousState still advances when the suspended animation is
            // cancelled.
            previousState = state
        }
    }

    suspend fun snapToState() {
        var ap = 0f
        if (currentState is DpStateExpanded) {
            ap = lowDp
        } else if (currentState is DpStateCollapsed) {
            ap = midDp
        } else if (currentState is EmptyInterceptor) {
            ap = highDp
        } else {
            // Also reached before any animateToState call, while currentState is still null.
            ap = defaultDp
        }
        if (animatable.targetValue == ap.dp) return
        try {
            animatable.snapTo(ap.dp)
        } finally { previousState = currentState }
    }
}
