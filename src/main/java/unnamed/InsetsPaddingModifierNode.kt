/*
 * Layout node that fixes its child's width from window insets. When the insets change, it removes
 * the insets that ancestors have already consumed. During measure it passes that remainder to
 * insetsCalculator and forces the child to exactly the width it returns. A result of zero gives an
 * empty 0×0 layout and leaves the child unmeasured.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingModifierNode : InsetsConsumingNode(), LayoutModifierNode {

    lateinit var insets: WindowInsets

    lateinit var insetsCalculator: Function3<WindowInsets?, LayoutDirection, MeasureScope, Number>

    var consumedInsets: WindowInsets? = null

    override fun calculateInsets(insets: WindowInsets): WindowInsets {
        return insets
    }

    override fun insetsInvalidated() {
        consumedInsets = insets.exclude(getAncestorConsumedInsets())
        super.insetsInvalidated()
        // This comes after consumedInsets is recomputed so that the remeasure it schedules reads
        // the new value.
        invalidateMeasurement()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val intValue = insetsCalculator.invoke(consumedInsets, layoutDirection, this).toInt()
        if (intValue == 0) {
            return layout(0, 0) {}
        }
        // For example, a result of 24 measures the child with a minimum and maximum width of 24
        // and keeps the incoming height constraints, giving a layout 24 wide and as tall as the
        // child.
        val placeable = measurable.measure(constraints.copy(minWidth = intValue, maxWidth = intValue))
        return layout(intValue, placeable.height) { placeable.place(0, 0) }
    }
}
