/*
 * A Compose layout modifier node that measures its child with the incoming constraints and reports
 * exactly that size. Placement is delegated to a CaseDispatchFunction built from case 13, this
 * node and the placeable.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class PlacedContentModifierNode : Modifier.Node(), LayoutModifierNode {

    /**
     * False stops Compose from invalidating this node automatically whenever its modifier element
     * updates.
     */
    override val shouldAutoInvalidate: Boolean = false

    lateinit var placementBlock: (Any?) -> Unit

    var enabled: Boolean = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child receives the constraints unchanged, so the layout's width and height match the
        // child's.
        val placeable = measurable.measure(constraints)
        return layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = CaseDispatchFunction(13, this@PlacedContentModifierNode, placeable)
        )
    }
}
