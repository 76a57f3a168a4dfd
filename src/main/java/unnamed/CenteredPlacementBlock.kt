package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Centers the measured [placeable] along both axes within a container of
 * size [viewportWidth] x [viewportHeight].
 */
internal class CenteredPlacementBlock(
    private val viewportWidth: Int,
    private val viewportHeight: Int,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Computes rounded x/y offsets from the parent and placeable sizes and
     * places the measured content accordingly.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Halving in float keeps the half pixel until roundFloat, e.g. 101 - 50 = 51 gives 25.5.
        val centeredX = (viewportWidth - placeable.width) / 2f
        val centeredY = (viewportHeight - placeable.height) / 2f
        with(placementScope) {
            // Content larger than the viewport gets negative offsets and overflows evenly on both
            // sides.
            placeable.place(
                CommonUtils2.roundFloat(centeredX),
                CommonUtils2.roundFloat(centeredY)
            )
        }
    }
}
