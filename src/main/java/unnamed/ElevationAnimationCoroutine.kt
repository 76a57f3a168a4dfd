/*
 * Moves a Dp elevation Animatable toward a target elevation, with one version for cards and one
 * for buttons. Each version returns at once when that target is already set, and jumps straight to
 * it when disabled. Otherwise it finds the interaction that produced the current target by
 * matching it against the configured elevations. It then hands that interaction and the new one to
 * animateToDp.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
private suspend fun Animatable<Dp, AnimationVector1D>.animateCardElevation(
    targetElevation: Float,
    enabled: Boolean,
    elevation: CardElevation,
    interaction: Interaction?
) {
    // targetValue is the Animatable's current target, so calling again with the same target does
    // nothing.
    if (targetValue == targetElevation.dp) {
        return
    }
    if (!enabled) {
        // A disabled component takes the new elevation with no animation.
        snapTo(targetElevation.dp)
        return
    }
    // The interaction the current elevation came from, told apart by its elevation value
    val lastInteraction = when (targetValue) {
        // when tests branches top to bottom, so if pressed and hovered share a value, pressed
        // wins.
        elevation.pressedElevation -> SharedValue(Offset.Zero)
        elevation.hoveredElevation -> NoOpMarker()
        elevation.focusedElevation -> EmptyInterceptor()
        elevation.draggedElevation -> NoOpHelper()
        else -> null
    }
    animateToDp(targetElevation, lastInteraction, interaction)
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
private suspend fun Animatable<Dp, AnimationVector1D>.animateButtonElevation(
    targetElevation: Float,
    enabled: Boolean,
    elevation: ButtonElevation,
    interaction: Interaction?
) {
    if (targetValue == targetElevation.dp) {
        return
    }
    if (!enabled) {
        snapTo(targetElevation.dp)
        return
    }
    // The interaction the current elevation came from, told apart by its elevation value
    val lastInteraction = when (targetValue) {
        elevation.pressedElevation -> SharedValue(Offset.Zero)
        elevation.hoveredElevation -> NoOpMarker()
        // Unlike the card version, there is no dragged case, so any other target value gives null.
        elevation.focusedElevation -> EmptyInterceptor()
        else -> null
    }
    animateToDp(targetElevation, lastInteraction, interaction)
}
