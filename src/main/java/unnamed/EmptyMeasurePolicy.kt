/*
 * Supplies a layout policy that never measures or places children and takes a size only from fixed
 * constraints.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

object EmptyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A dimension is used only when its min equals its max: fixed width 200 gives 200, but
        // width 0..300 gives 0.
        return layout(
            if (constraints.hasFixedWidth) constraints.maxWidth else 0,
            if (constraints.hasFixedHeight) constraints.maxHeight else 0
        ) {
            // Do nothing when positioning children
        }
    }
}
