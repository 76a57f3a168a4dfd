/*
 * Places two measured children inside a layout's placement block, both shifted down by top.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceOffsetLambda(
    private val spacing: Float,
    private val first: Placeable,
    private val firstX: Int,
    private val firstY: Int,
    private val top: Int,
    private val second: Placeable,
    private val secondX: Int,
    private val secondY: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // When spacing is exactly 0f, first is skipped and only second is placed.
            if (spacing != 0f) first.placeRelative(firstX, firstY + top)
            second.placeRelative(secondX, secondY + top)
        }
    }
}
