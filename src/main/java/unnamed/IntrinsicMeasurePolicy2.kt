/*
 * Derives a layout's four intrinsic sizes by running its own measure under one-sided constraints.
 * Each method passes the measurable to androidx.compose.ui.node.f, tagged Min or Max and Width or
 * Height. It measures what f returns in an IntrinsicsMeasureScope that carries the layout
 * direction, then returns one side of the result.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

interface IntrinsicMeasurePolicy : NodeBase {
    fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult

    fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int):
        Int {
        // Only the height is capped, at the given value; width runs from 0 to infinity, so the
        // returned width is the layout's own choice.
        val constraints = Constraints(maxHeight = height)
        val layoutResult = IntrinsicsMeasureScope(this, layoutDirection).measure(
            androidx.compose.ui.node.f(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width),
            constraints
        )
        return layoutResult.width
    }

    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int):
        Int {
        val constraints = Constraints(maxHeight = height)
        val layoutResult = IntrinsicsMeasureScope(this, layoutDirection).measure(
            androidx.compose.ui.node.f(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width),
            constraints
        )
        return layoutResult.width
    }

    fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int):
        Int {
        // This mirrors the width case: width is capped at the given value, height is left
        // unbounded, and the result's height is returned.
        val constraints = Constraints(maxWidth = width)
        val layoutResult = IntrinsicsMeasureScope(this, layoutDirection).measure(
            androidx.compose.ui.node.f(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height),
            constraints
        )
        return layoutResult.height
    }

    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int):
        Int {
        val constraints = Constraints(maxWidth = width)
        val layoutResult = IntrinsicsMeasureScope(this, layoutDirection).measure(
            androidx.compose.ui.node.f(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height),
            constraints
        )
        return layoutResult.height
    }
}
