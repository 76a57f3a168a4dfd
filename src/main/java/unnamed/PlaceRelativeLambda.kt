/*
 * Places the captured placeable at x 0, y index and z-index 0; placeRelative mirrors the x
 * position in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1

class PlaceRelativeLambda(
    private val placeable: Placeable,
    private val index: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.placeRelative(0, index, 0f)
        }
    }
}
