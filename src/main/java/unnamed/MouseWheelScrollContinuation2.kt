/*
 * Runs a mouse-wheel scroll animation toward a moving target, looping until no further scroll
 * delta arrives. The target box, animation-state reference and can-scroll holder are shared with
 * ScrollAnimationLambda and waitNextScrollDelta, which may change them during suspension, so each
 * pass re-reads them.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

internal suspend fun AnimationScope2.MouseWheelScrollContinuation2(
    target: FloatBox,
    animationStateRef: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    canScrollRef: Ref.ObjectRef<CanScrollHolder>,
    maxDelta: Float,
    mouseWheelLogic: MouseWheelScrollingLogic,
    scrollSpeed: Float,
    scrollingLogic: ScrollingLogic
): Unit {
    var isDone = Ref.BooleanRef()
    isDone.element = true
    // Keeps scrolling toward the target while new scroll deltas keep arriving.
    while (isDone.element) {
        // Cleared at the start of each pass; only the animation callback or waitNextScrollDelta
        // can set it again to ask for another pass.
        isDone.element = false
        val delta = target.value - animationStateRef.element.value
        if (!canScrollRef.element.canScroll && !(abs(delta) < maxDelta)) {
            // For example, delta -250 with maxDelta 100 dispatches -100 at once and moves the
            // state by -100, leaving -150 for the animation.
            val scrollDelta = sign(delta) * maxDelta
            mouseWheelLogic.dispatchMouseWheelScroll(this, scrollDelta)
            val direction = animationStateRef.element
            val newState: AnimationState<Float, AnimationVector1D> = direction.copy(direction.value + scrollDelta)
            animationStateRef.element = newState

            // Animation duration, rounded and capped at 100.
            val mouseWheelDuration =
                (abs(target.value - newState.value) / scrollSpeed).roundToInt()
                .coerceAtMost(100)

            mouseWheelLogic.animateMouseWheelScroll(
                this,
                animationStateRef.element,
                target.value,
                mouseWheelDuration,
                ScrollAnimationLambda(mouseWheelLogic, canScrollRef, target, scrollingLogic, isDone, 6)
            )
            // Waits only if the animation did not already request another pass; the wait shrinks
            // by the animation time, so 30 of animation leaves 20 of waiting.
            if (!isDone.element) {
                isDone.element = MouseWheelScrollingLogic.`dispatchMouseWheelScroll$waitNextScrollDelta`(
                    mouseWheelLogic, canScrollRef, target, scrollingLogic, animationStateRef, 50L - mouseWheelDuration
                )
            }
        } else {
            mouseWheelLogic.dispatchMouseWheelScroll(this, delta)
            isDone.element = MouseWheelScrollingLogic.`dispatchMouseWheelScroll$waitNextScrollDelta`(
                mouseWheelLogic, canScrollRef, target, scrollingLogic, animationStateRef, 50L
            )
        }
    }
}
