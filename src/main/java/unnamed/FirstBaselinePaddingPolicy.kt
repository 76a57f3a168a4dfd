/*
 * Positions a single child so that its first baseline sits a fixed distance below the layout's
 * top, and grows the height to fit. If the child reports no baseline, the child is aligned within
 * the minimum height instead.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

class FirstBaselinePaddingPolicy(
    private val firstBaselineToTop: Float
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Dropping minHeight lets the child report its natural height, since the policy applies
        // the minimum itself when it sizes the layout.
        val textPlaceable = measurables[0].measure(constraints.copy(minHeight = 0))
        val textBaseline = textPlaceable[FirstBaseline]
        val (layoutHeight, textPlaceY) = if (textBaseline != AlignmentLine.Unspecified) {
            // For example, a distance of 24 px and a baseline at 16 px give placeY 8 and a height
            // of max(minHeight, childHeight + 8). placeY goes negative when the baseline lies
            // below the distance.
            val placeY = firstBaselineToTop.roundToPx() - textBaseline
            max(constraints.minHeight, textPlaceable.height + placeY) to placeY
        } else {
            // no baseline: align the text inside the minimum height instead
            val minHeight = max(constraints.minHeight, textPlaceable.height)
            minHeight to androidx.compose.ui.b.f.align(
                IntSize.Zero,
                IntSize(0, minHeight - textPlaceable.height),
                layoutDirection
            ).y
        }
        return layout(textPlaceable.width, layoutHeight) {
            textPlaceable.place(0, textPlaceY)
        }
    }
}
