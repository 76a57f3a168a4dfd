/*
 * Helpers that move a LazyListState to an index, some skipping the move when the list is already
 * there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState

// Calls the foundation module's internal snapping API, hence the suppressed visibility checks.
internal fun LazyListSnapToItem(
    lazyListState: LazyListState,
    index: Int,
    scrollOffset: Int
) {
    lazyListState.snapToItemIndexInternal(index, scrollOffset, true)
}

/**
 * Compares only the first visible index; the item's scroll offset is not checked.
 */
internal suspend fun LazyListScrollToItemIfNotAtItem(lazyListState: LazyListState, index: Int) {
    if (lazyListState.firstVisibleItemIndex != index) {
        lazyListState.scrollToItem(index)
    }
}

/**
 * Also skips while a scroll is in progress, so the jump does not cancel it.
 */
internal suspend fun LazyListScrollToItemIfNotAtItemAndNotBusy(lazyListState: LazyListState, index: Int) {
    if (!lazyListState.isScrollInProgress && lazyListState.firstVisibleItemIndex != index) {
        lazyListState.scrollToItem(index)
    }
}
