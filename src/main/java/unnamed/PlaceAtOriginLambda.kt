/*
 * Places the captured placeable at (0, 0), with x mirrored in right-to-left layouts by
 * placeRelative.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceAtOriginLambda(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope): Unit =
        with(scope) { placeable.placeRelative(0, 0) }
}
