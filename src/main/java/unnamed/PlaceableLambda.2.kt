package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLambda(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        scope: Placeable.PlacementScope
    ) {
        // place needs the PlacementScope receiver; the content goes at the parent's origin.
        with(scope) { placeable.place(0, 0) }
    }
}
