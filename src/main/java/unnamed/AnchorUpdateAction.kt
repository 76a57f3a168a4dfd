/*
 * Runs as a no-argument callback: it sets the holder's b to the density, builds new
 * DraggableAnchors from an AnchorsBuilder given offsetToSwipe and 1, and passes them to
 * updateAnchors on a.
 */
package unnamed

import androidx.compose.material.DraggableAnchors
import androidx.compose.ui.unit.Density

class AnchorUpdateAction(
    private val draggableAnchorsHolder: androidx.compose.material.p,
    private val density: Density,
    private val offsetToSwipe: Float
) : () -> Unit {
    override fun invoke() {
        // Update the anchors
        draggableAnchorsHolder.b = density
        val newAnchors = DraggableAnchors(AnchorsBuilder(offsetToSwipe, 1))
        draggableAnchorsHolder.a.updateAnchors(newAnchors)
    }
}
