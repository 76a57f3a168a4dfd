/*
 * Measures a constraint layout's children in one pass. The measurer sizes each measurable against
 * the incoming constraints, the layout direction, the constraint set and the optimization level,
 * filling a map of Placeables, and the layout's own size is taken from that result. Placement is
 * then handed to ConstraintPlacementBlock with the same measurer, measurables and filled map.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy(
    val measureTrigger: ObservedState,
    val measurer: Measurer2,
    val constraintSet: LayoutConstraintSet,
    val optimizationLevel: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The map starts empty and is filled by performMeasure, so the placement block sees
        // exactly the Placeables measured in this pass.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // This value is read only for the effect of reading it; the value itself is discarded.
        measureTrigger.value
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet,
            measurables, placeables, optimizationLevel
        )

        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = ConstraintPlacementBlock(measurer, measurables, placeables)
        )
    }
}
