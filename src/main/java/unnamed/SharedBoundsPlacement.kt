/*
 * Placement step for a SharedBoundsNode: it first records the node as placed and clears its saved
 * detach bounds, then places the child from the entry and match state.
 */
package unnamed

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.layout.Placeable

/**
 * Places the measured content at the origin while the shared element entry is disabled or no
 * match has been configured, otherwise at the matched bounds in or beyond the transition.
 */
internal class SharedBoundsPlacement(
    private val node: SharedBoundsNode,
    private val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Runs before any branch, so even placements at the origin mark the node as placed and
        // drop bounds saved from a detach.
        node.isPlaced = true
        node.boundsBeforeDetached = null
        val sharedState = node.sharedElement.state
        when {
            !node.sharedElementEntry.isEnabled ->
                scope.place(placeable, 0, 0)
            !sharedState.matchIsOrHasBeenConfigured ->
                scope.place(placeable, 0, 0)
            else -> {
                val target = sharedState.targetData
                    ?: run {
                        // If throwIllegalArgument returns instead of throwing, the return exits
                        // invoke with nothing placed.
                        BindingErrors.throwIllegalArgument(
                            sharedState,
                            "Match State is configured, but target data is null. State = ",
                        )
                        return
                    }
                val bounds = sharedState.currentBounds
                    ?: run {
                        BindingErrors.throwIllegalArgument(
                            sharedState,
                            "Match State is configured, but current bounds is null. State = ",
                        )
                        return
                    }
                // Inside an active transition, both the target data and the current bounds are
                // passed on; outside one, only the current bounds are used.
                val inTransition = node.sharedElement.scope.isTransitionActive
                if (inTransition) {
                    node.approachPlaceMatchInTransition(scope, placeable, target, bounds)
                } else {
                    node.approachPlaceMatchBeyondTransition(scope, placeable, bounds)
                }
            }
        }
    }
}
