/*
 * Wraps an UpdatableAnimationState so one suspend call forwards to its animateToZero with two null
 * arguments and returns its result.
 */
package unnamed

import androidx.compose.foundation.gestures.UpdatableAnimationState

class AnimateToZeroContinuation(
    private val state: UpdatableAnimationState
) {
    suspend fun invokeSuspend(): Any? {
        return state.animateToZero(null, null)
    }
}
