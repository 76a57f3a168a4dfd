/*
 * Placement callback that puts the captured placeable at (0, 0), mirrored horizontally in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceableOriginPlacer(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
