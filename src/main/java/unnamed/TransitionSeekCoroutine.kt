package unnamed

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalTransitionApi
internal suspend fun CoroutineScope.seekTransition(
    targetState: Any?,
    initialState: Any?,
    seekState: SeekableTransitionState<Any?>,
    transition: Transition<Any?>,
    fraction: Float,
) {
    // Ensure that the animation transition state is reset to the initial state before seeking
    if (targetState != initialState) {
        // Retargeting below starts from the initial state, so the animation is moved back there
        // first.
        seekState.moveAnimationToInitialState()
    } else {
        // Target equals initial, so any running animation is dropped. If the current state already
        // matches, there is nothing to seek.
        seekState.currentAnimation = null

        if (seekState.currentState == targetState) {
            return
        }
    }

    // When the target differs from the initial state, retarget the transition
    if (targetState != initialState) {
        // Update the transition to start moving towards the target state
        transition.updateTarget(targetState)
        // Reset the transition's play time to 0 to start the animation from the beginning
        transition.playTimeNanos = 0L
        // Update the seekState's target state to match the new desired state
        seekState.targetState = targetState
        // Reset the animation fraction back to the beginning of the animation
        transition.resetAnimationFraction(fraction)
    }

    // Update the fraction to the new desired value
    seekState.fraction = fraction
    // Tracking runs in a child coroutine, so the seek below does not wait for it to finish.
    if (seekState.initialValueAnimations.isNotEmpty()) {
        // Some animations have initial values, so track them in a separate coroutine
        launch {
            seekState.trackPriorSubCompositions()
        }
    } else {
        // No animation has initial values, so reset the last frame time
        seekState.lastFrameTimeNanos = AnimationConstants.UnspecifiedTime
    }

    // Wait for composition after the target state change, then seek
    seekState.waitForCompositionAfterTargetStateChange()
    // Seeking waits until composition has seen the new target state.
    seekState.seekToFraction()
}
