/*
 * Placement callback that puts the captured placeable at (x, y); placeRelative mirrors x in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceableOffsetPlacer(private val x: Int, private val y: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(x, y) }
    }
}
