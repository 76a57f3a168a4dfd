package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.material.SwipeableState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState

/**
 * Settles the draggable state using the provided velocity.
 *
 * @param velocity The velocity supplied to the state's settle operation.
 */
suspend fun AnchoredDraggableState<*>.settleDraggable(velocity: Float) {
    `settle`(velocity)
}


/**
 * Settles a legacy AnchoredDraggableState using the provided velocity.
 *
 * @param velocity Velocity used to settle the state.
 */
suspend fun androidx.compose.material.AnchoredDraggableState<*>.settleLegacyDraggable(velocity: Float) {
    `settle`(velocity)
}


/**
 * Triggers a fling in the carousel using the provided initial velocity.
 *
 * @param velocity Initial velocity for the fling; passed to the state's fling routine.
 */
suspend fun CarouselSwipeableState.performCarouselFling(velocity: Float) {
    `performFling`(velocity)
}


/**
 * Snap the animatable value to the given velocity target.
 *
 * @param velocity The target value to snap to for this Animatable.
 */
suspend fun Animatable<Float, *>.snapToVelocity(velocity: Float) {
    // Velocity is used as the new value itself; snapTo jumps there without animating.
    `snapTo`(velocity)
}


/**
 * Runs the pull refresh animation for the given value while holding the state's mutator mutex with default priority.
 *
 * @param velocity The value passed to the pull refresh animation.
 */
suspend fun PullRefreshState.animatePullRefresh(velocity: Float) {
    // Default priority cancels a running mutation of Default or lower priority, and a later one of
    // Default or higher priority cancels this animation.
    mutatorMutex.mutate(MutatePriority.Default) { `pullRefreshAnimate`(velocity) }
}


/**
 * Settle the reorderable list item at its configured index using the provided velocity.
 *
 * @param velocity Velocity to use for the settle animation.
 */
suspend fun ReorderableListItem.sortableItemSettle(velocity: Float) {
    // The item's own index goes with the velocity, so the state settles this item.
    state.`settle`(`index`, velocity)
}


/**
 * Performs a fling (settle) of the swipeable state using the specified initial velocity.
 *
 * @param velocity Initial velocity to drive the fling.
 */
suspend fun SwipeableState<*>.performSwipeableFling(velocity: Float) {
    `performFling`(velocity)
}


/**
 * Animates the zoom scale from its current value to the given target with a 300 ms tween.
 *
 * @param scaleState The ValueWithSetter that holds the zoom scale and receives each animated value.
 * @param velocity The target value of the animation.
 */
suspend fun zoomScaleAnimation(scaleState: ValueWithSetter, velocity: Float) {
    val initialScale = scaleState.value
    // Linear easing over 300 ms: moving from 1.0 to 2.0 gives 1.5 at 150 ms.
    val animationSpec = tween<Float>(durationMillis = 300, delayMillis = 0, easing = LinearEasing)
    // Velocity is the end value here, and the initial velocity is 0f; the zoomLambda block gets
    // each frame's value.
    animate(initialScale, velocity, 0f, animationSpec, zoomLambda(scaleState, 1))
}
