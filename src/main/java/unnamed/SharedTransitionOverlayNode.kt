/*
 * A modifier node that measures its child unchanged and draws the content before the
 * shared-transition overlay. It keeps the scope's active state in step with the state that
 * observeAnimatingBlock reads. On attach it registers invalidateOverlay so the scope can request a
 * redraw, and on detach it clears that hook. sharedTransitionScope must be set before attach.
 */
package unnamed

import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Constraints

class SharedTransitionOverlayNode : Modifier.Node(), LayoutModifierNode, ObserverModifierNode, DrawModifierNode {
    lateinit var sharedTransitionScope: SharedTransitionScopeImpl
    /**
     * The overlay is drawn after drawContent, so it appears above this node's own content.
     */
    override fun ContentDrawScope.draw() {
        drawContent()
        with(sharedTransitionScope) { this@draw.drawInOverlay() }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable: Placeable = measurable.measure(constraints)
        // Takes the child's exact size and places the child at the origin, so the node changes no
        // layout.
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun onAttach() {
        super.onAttach()
        // Records the state read by observeAnimatingBlock; when that state changes,
        // onObservedReadsChanged is called.
        observeReads(sharedTransitionScope.observeAnimatingBlock)
        sharedTransitionScope.invalidateOverlay = { invalidateDraw() }
    }

    override fun onDetach() {
        sharedTransitionScope.invalidateOverlay = null
    }

    /**
     * Updates the scope's active state, then observes again so that later changes are still
     * reported.
     */
    override fun onObservedReadsChanged() {
        with(sharedTransitionScope) {
            updateTransitionActiveness()
            this@SharedTransitionOverlayNode.observeReads(observeAnimatingBlock)
        }
    }
}
