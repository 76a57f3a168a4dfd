/*
 * Measures one child at the incoming constraints, then places it shifted along one axis by
 * anchoredState's current offset. Each qualifying pass sends the child's measured size and the
 * constraints to anchorsProvider and pushes the returned anchors and target into anchoredState.
 * All three lateinit fields must be set before the first measure.
 */
package unnamed

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastRoundToInt

class AnchoredDragModifier : Modifier.Node(), IntrinsicMeasurePolicy {
    lateinit var anchoredState: AnchoredDraggableState<DragAnchors>
    lateinit var anchorsProvider: (IntSize, Constraints) -> Pair<DragAnchors, DragAnchors>
    lateinit var scopeHolder: e69

    /**
     * Set by the first lookahead pass and kept true until onDetach; after that, lookahead passes
     * stop refreshing anchors.
     */
    var lookaheadDone = false

    override fun MeasureScope.measure(
        measurable: mz7,
        constraints: Constraints,
    ): qz7 {
        val placeable = measurable.measure(constraints)
        // Non-lookahead passes always refresh the anchors, but lookahead passes refresh them only
        // until one lookahead pass has run.
        if (!isLookingAhead || !lookaheadDone) {
            val measureSize = IntSize(placeable.width, placeable.height)
            val (anchors, target) = anchorsProvider(measureSize, constraints)
            anchoredState.updateAnchors(anchors, target)
        }
        lookaheadDone = lookaheadDone || isLookingAhead

        return layout(placeable.width, placeable.height) {
            // While the offset is NaN, the child is left unplaced.
            if (anchoredState.offset.isNaN()) return@layout
            if (scopeHolder == e69.Horizontal) {
                // The offset is rounded, so 12.6 places the child at x = 13; when scopeHolder is
                // not e69.Horizontal, it goes to y instead.
                placeable.place(anchoredState.offset.fastRoundToInt(), 0)
            } else {
                placeable.place(0, anchoredState.offset.fastRoundToInt())
            }
        }
    }

    override fun onDetach() {
        // Clearing the latch makes the next lookahead pass after reattaching refresh the anchors
        // again.
        lookaheadDone = false
    }
}
