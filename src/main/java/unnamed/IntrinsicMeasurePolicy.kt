/*
 * Lets a single-child measure policy answer all four intrinsic queries through its own measure.
 * Each default passes the measurable to e with Min or Max and Width or Height. It then measures
 * that in an IntrinsicsMeasureScope carrying the caller's layout direction and reads one dimension
 * of the result. Height queries bound only the width, and width queries bound only the height.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Intrinsic sizes are found by measuring a stand-in measurable with the given size as the only bound
interface IntrinsicMeasurePolicy : MeasurePolicy {
    /**
     * This is the only abstract member, and all four intrinsic defaults call it, so any change
     * here changes their answers too.
     */
    fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult

    fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val intrinsicMeasurable = androidx.compose.ui.layout.e(
            measurable,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Height,
            1
        )
        // Constraints(maxWidth = width) keeps min sizes at 0 and maxHeight unbounded. For example,
        // width 200 gives 0..200 wide by 0..Infinity high, so only the width limits the measured
        // height.
        val constraints = Constraints(maxWidth = width)
        return measure(IntrinsicsMeasureScope(this, layoutDirection), intrinsicMeasurable, constraints).height
    }

    fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val intrinsicMeasurable = androidx.compose.ui.layout.e(
            measurable,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Height,
            1
        )
        val constraints = Constraints(maxWidth = width)
        return measure(IntrinsicsMeasureScope(this, layoutDirection), intrinsicMeasurable, constraints).height
    }

    fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val intrinsicMeasurable = androidx.compose.ui.layout.e(
            measurable,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Width,
            1
        )
        // This is the mirror case: only the height is bounded, so the width returned is whatever
        // measure picks within unbounded width.
        val constraints = Constraints(maxHeight = height)
        return measure(IntrinsicsMeasureScope(this, layoutDirection), intrinsicMeasurable, constraints).width
    }

    fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val intrinsicMeasurable = androidx.compose.ui.layout.e(
            measurable,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Width,
            1
        )
        val constraints = Constraints(maxHeight = height)
        return measure(IntrinsicsMeasureScope(this, layoutDirection), intrinsicMeasurable, constraints).width
    }
}
