/*
 * Keeps a wide navigation rail's expanded or collapsed value as a float animatable and reports it
 * as a WideNavigationRailValue; collapse animates toward 0f with the given spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.WideNavigationRailStateKt

class WideNavigationRailStateImpl(
    initialValue: WideNavigationRailValue,
    val animationSpec: FiniteAnimationSpec<Float>
) : WideNavigationRailState {
    /**
     * 0f is fully collapsed and 1f is fully expanded
     */
    val animatable: Animatable<Float, *> =
        Animatable(
            initialValue = if (WideNavigationRailStateKt.isExpanded(initialValue)) {
                1f
            } else {
                0f
            },
            typeConverter = Float.Companion.VectorConverter
        )

    val expandedState: StateHolder4 =
        androidx.compose.runtime.l.e { targetValue == WideNavigationRailValue.Expanded }

    override suspend fun collapse() {
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = animationSpec
        )
    }

    override val targetValue: WideNavigationRailValue
        get() = if (animatable.targetValue == 1f) {
            WideNavigationRailValue.Expanded
        } else {
            WideNavigationRailValue.Collapsed
        }
}
