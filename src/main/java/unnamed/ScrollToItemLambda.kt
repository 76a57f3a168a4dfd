@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyLayoutScrollScope as lazyListScrollScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyLayoutScrollScope as lazyGridScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem

/**
 * Scroll block that animates the grid [state] to the item at [index], shifted by [scrollOffset] pixels.
 */
internal fun gridScrollToItemBlock(
    state: LazyGridState,
    index: Int,
    scrollOffset: Int,
): suspend ScrollScope.() -> Unit = {
    lazyGridScrollScope(state, this).animateScrollToItem(
        index,
        scrollOffset,
        state.numOfItemsToTeleport,
        state.density
    )
}

/**
 * Scroll block that animates the list [state] to the item at [index], shifted by [scrollOffset] pixels.
 */
internal fun listScrollToItemBlock(
    state: LazyListState,
    index: Int,
    scrollOffset: Int,
): suspend ScrollScope.() -> Unit = {
    // Lists teleport over at most 100 items
    lazyListScrollScope(state, this).animateScrollToItem(
        index,
        scrollOffset,
        100,
        state.density
    )
}
