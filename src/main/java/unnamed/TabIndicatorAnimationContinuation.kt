/*
 * Animates a tab indicator's offset to a target in dp, using the offset node's animation spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TabIndicatorOffsetNode
import androidx.compose.ui.unit.Dp

class TabIndicatorAnimationContinuation(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val offset: Float,
    private val node: TabIndicatorOffsetNode
) {
    suspend fun invoke() {
        // The raw float is read as dp, so 12f animates to 12.dp.
        val dpValue = Dp(offset)
        val spec = node.animationSpec
        animatable.animateTo(dpValue, spec)
    }
}
