package unnamed

import androidx.compose.ui.layout.Placeable

/** Places the wrapped placeable at the origin. */
class PlaceableLambda2(@JvmField val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            // This uses place rather than placeRelative, so the origin is not mirrored in
            // right-to-left layouts.
            placeable.place(0, 0)
        }
    }
}
