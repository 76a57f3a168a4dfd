/*
 * Acts as a layout measure block that lets the child grow taller by twice a padding, shrinks the
 * reported height by that amount and hands placement to an offset block.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

internal class VerticalPaddingMeasureLambda(private val paddingPx: Dp) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // roundToPx turns the Dp into whole pixels at the scope's density.
        val verticalPadding = scope.roundToPx(paddingPx)
        // For 8 px per side, padding is 16, so a child measuring 116 tall reports a height of 100.
        val padding = verticalPadding * 2
        // Measures with room for the padding on both sides, then reports the height without it.
        val placeable = measurable.measure(constraints.offset(0, padding))
        val measuredHeight = placeable.height - padding
        return scope.layout(
            placeable.width,
            measuredHeight,
            placementBlock = OffsetPlaceableLambda(verticalPadding, placeable)
        )
    }
}
