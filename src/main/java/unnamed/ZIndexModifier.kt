/*
 * Layout node that measures its one child unchanged and places it at the origin with an adjustable
 * z-index.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class ZIndexModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * Read during placement, so a new value takes effect the next time the node is placed.
     */
    var zIndex: Float = 0f

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The child gets the incoming constraints as they are, and the node takes exactly the
        // child's size.
        val placeable = measurable.measure(constraints)

        return layout(placeable.width, placeable.height) {
            // Higher zIndex draws the child above siblings with lower values without moving it.
            placeable.place(x = 0, y = 0, zIndex = zIndex)
        }
    }

    override fun toString(): String = "ZIndexModifier(zIndex=$zIndex)"
}
