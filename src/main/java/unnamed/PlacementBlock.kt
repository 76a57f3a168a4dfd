package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.Unit

// Places the start element at (0, offsetBefore) and the end element at (offsetAfter, rowHeight).
class PlacementBlock(
    private val startPlaceable: Placeable,
    private val offsetBefore: Int,
    private val endPlaceable: Placeable,
    private val offsetAfter: Int,
    private val rowHeight: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeRelative mirrors x in right-to-left layouts, so both x offsets are measured
            // from the start edge.
            startPlaceable.placeRelative(0, offsetBefore)
            endPlaceable.placeRelative(offsetAfter, rowHeight)
        }
    }

}
