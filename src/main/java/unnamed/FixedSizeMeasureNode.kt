/*
 * Layout node that measures its child with the incoming constraints unchanged and reports the
 * child's own width and height. Placement is handed to PlaceLambda(12), which receives this node
 * and the measured result.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope

class FixedSizeMeasureNode : Modifier.Node(), IntrinsicMeasurePolicy2 {
    /**
     * With auto-invalidation off, changing this node's fields does not by itself trigger a new
     * measure or draw.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    @JvmField
    var minimumWidth = 0f
    @JvmField
    var minimumHeight = 0f
    @JvmField
    var enabled = false

    override fun measure_3p2s80s(scope: MeasureScope, measurable: MeasureTarget, constraints: Long): LayoutResult {
        val measured = measurable.measure_BRTryo0(constraints)
        return scope.layout(
            measured.width,
            measured.height,
            placementBlock = PlaceLambda(12, this, measured)
        )
    }
}
