/*
 * Places one flow layout line of children, from startIndex up to but not including endIndex, at
 * precomputed main axis positions and at a cross axis position from alignment plus the line's
 * offset; horizontal policies map the main axis to x, others to y.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class PlacementLambda(
    @JvmField val crossAxisOffset: IntArray?,
    @JvmField val currentLineIndex: Int,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val placeables: Array<Placeable>,
    @JvmField val measurePolicy: FlowLineMeasurePolicy,
    @JvmField val crossAxisLayoutSize: Int,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val beforeCrossAxisAlignmentLine: Int,
    @JvmField val mainAxisPositions: IntArray
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Without a crossAxisOffset array every line starts at cross offset 0; otherwise
        // currentLineIndex picks this line's offset.
        val lineOffset =
            if (crossAxisOffset != null) crossAxisOffset[currentLineIndex] else 0
        for (i in startIndex until endIndex) {
            val child = placeables.get(i)
            val crossAxisPosition = measurePolicy.getCrossAxisPosition(
                child,
                crossAxisLayoutSize,
                layoutDirection,
                beforeCrossAxisAlignmentLine
            ) + lineOffset
            if (measurePolicy.isHorizontal) {
                // mainAxisPositions is indexed from the line start, e.g. startIndex 3 and i 5 read
                // position 2.
                with(p1) { child.place(mainAxisPositions[i - startIndex], crossAxisPosition) }
            } else {
                with(p1) { child.place(crossAxisPosition, mainAxisPositions[i - startIndex]) }
            }
        }
    }
}
