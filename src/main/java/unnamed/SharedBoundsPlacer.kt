/*
 * Places the placeable at the scope's origin. It then passes that same placement scope and
 * node.sharedElementEntry to node.sharedElement.onLookaheadPlaced, and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.layout.Placeable

class SharedBoundsPlacer(
    private val node: SharedBoundsNode,
    private val placeable: Placeable,
) : Function1<Any?, Any?>, Lambda<Any?>(1) {
    override fun invoke(p1: Any?): Any? {
        with(p1 as Placeable.PlacementScope) { placeable.place(0, 0) }
        node.sharedElement.onLookaheadPlaced(p1, node.sharedElementEntry)
        return Unit
    }
}
