package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * A MeasurePolicy that sizes the layout to the minimum constraints and places nothing.
 */
object MinSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measurables are ignored; size is the minimum constraints, so a 0..100 width gives width
        // 0.
        return layout(constraints.minWidth, constraints.minHeight) {}
    }
}
