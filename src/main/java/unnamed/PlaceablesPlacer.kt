/*
 * Places every placeable at offset 0,0 in list order, so all of them share the layout's origin.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablesPlacer(
    private val placeables: ArrayList<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeables.forEach { placeable -> placeable.placeRelative(0, 0) }
        }
    }
}
