package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Places the two optional placeables at x = 0 and their given y offsets.
 */
class PlacementLambda4(
    val firstPlaceable: Placeable?,
    val firstY: Int,
    val secondPlaceable: Placeable?,
    val secondY: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    /**
     * A null placeable is skipped without affecting the other; place does not mirror x for
     * right-to-left layout.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        firstPlaceable?.let { with(scope) { it.place(0, firstY) } }
        secondPlaceable?.let { with(scope) { it.place(0, secondY) } }
    }
}
