package unnamed

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints

/**
 * A [Modifier.Node] that makes the corresponding layout occupy at least the
 * minimum interactive component size while minimum interactive component
 * enforcement is enabled.
 *
 * It only has an impact on layouts with a size smaller than the minimum size.
 */
class MinimumInteractiveSizeModifier :
    Modifier.Node(),
    LayoutModifierNode,
    CompositionLocalConsumerModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // currentValueOf may only be read while the node is attached, so a detached node never
        // enforces.
        val enforce = isAttached && currentValueOf(LocalMinimumInteractiveComponentEnforcement)
        val minimumSize = minimumInteractiveComponentSize
        // The child is measured with the incoming constraints unchanged. Only the size reported
        // here grows.
        val placeable = measurable.measure(constraints)
        val width =
            if (enforce) {
                placeable.width.coerceAtLeast(minimumSize.width.roundToPx())
            } else {
                placeable.width
            }
        val height =
            if (enforce) {
                placeable.height.coerceAtLeast(minimumSize.height.roundToPx())
            } else {
                placeable.height
            }
        // Centres the child in the enlarged box. For example, a 30px child in a 48px box is placed
        // at (48-30)/2 = 9. placeRelative mirrors the offset in right-to-left layouts.
        return layout(width, height) { placeable.placeRelative((width - placeable.width) / 2, (height - placeable.height) / 2) }
    }
}
