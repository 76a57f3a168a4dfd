/*
 * Animates a staggered grid toward an item. It wraps the grid state and the scroll scope in a
 * LazyLayoutScrollScope, then forwards the target index, the scroll offset, the teleport item
 * count and the measure result's density to animateScrollToItem. The function suspends until that
 * call returns.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

private suspend fun LazyStaggeredGridScrollAction(
    scrollScope: ScrollScope,
    lazyStaggeredGridState: LazyStaggeredGridState,
    newCurrentIndex: Int,
    scrollOffset: Int,
    numOfItemsForTeleport: Int,
    measureResult: LazyStaggeredGridMeasureResult
) {
    LazyLayoutScrollScope(lazyStaggeredGridState, scrollScope).animateScrollToItem(
        newCurrentIndex,
        scrollOffset,
        numOfItemsForTeleport,
        measureResult.density)
}
