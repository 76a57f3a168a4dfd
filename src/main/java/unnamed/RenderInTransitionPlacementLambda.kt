/*
 * Placement step for RenderInTransitionOverlayNode. Outside lookahead, it switches the node's
 * overlay rendering on or off from renderInOverlay and records the node's position relative to the
 * shared scope root. In every case it then places the child at the origin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Lambda

import androidx.compose.animation.RenderInTransitionOverlayNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.requireLayoutCoordinates

class RenderInTransitionPlacementLambda(
    val scope: MeasureScope,
    val node: RenderInTransitionOverlayNode,
    val placeable: Placeable,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope): Unit = with(node) {
        if (!scope.isLookingAhead) {
            if (renderInOverlay.invoke()) {
                // The position is refreshed only when the placement scope has coordinates.
                // Otherwise enabled and positionInOverlay keep their last values.
                if (placementScope.coordinates != null) {
                    enabled = true
                    val coordinates = sharedScope.root
                        .localPositionOf(requireLayoutCoordinates(), Offset.Zero)
                    positionInOverlay = coordinates
                }
            } else {
                enabled = false
            }
        }
        with(placementScope) { placeable.place(0, 0) }
    }
}
