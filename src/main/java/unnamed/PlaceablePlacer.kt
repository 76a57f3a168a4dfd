/*
 * Placement block that puts the wrapped Placeable at offset (0, 0), mirrored in right-to-left
 * layouts because placeRelative is used.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablePlacer(
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
