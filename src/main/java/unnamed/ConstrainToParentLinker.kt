/*
 * Places a composable horizontally from the anchor's end helper to the parent's end, and stretches
 * it to the parent's full height.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainToParentLinker(
    private val anchorRef: LayoutIdReferences,
    private val endMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchorRef.endHelper)
        // The margin applies on the end side only.
        scope.end.linkTo(scope.parent.end, margin = endMargin)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
