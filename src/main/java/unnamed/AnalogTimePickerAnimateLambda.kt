/*
 * Invoking it suspends while state.anim animates to the stored target with the stored spec,
 * returning whatever animateTo returns.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.AnalogTimePickerState

class AnalogTimePickerAnimateLambda(
    private val state: AnalogTimePickerState,
    private val targetValue: Float,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend operator fun invoke() = state.anim.animateTo(targetValue, animationSpec)
}
