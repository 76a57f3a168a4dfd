/*
 * Placement lambda that places the wrapped Placeable at x 0 and y -needOffset; for example,
 * needOffset 12 puts it at (0, -12).
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceAtOffsetLambda(
    private val needOffset: Int,
    private val offsettable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) { offsettable.place(0, -needOffset) }
    }
}
