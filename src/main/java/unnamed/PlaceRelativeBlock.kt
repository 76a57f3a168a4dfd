/*
 * Placement callback that puts one placeable at x 0 and y yOffset; placeRelative mirrors x for
 * right-to-left layouts, so x 0 is the start edge.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceRelativeBlock(private val yOffset: Int, private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, yOffset)
        }
    }
}
