/*
 * Performs one scroll action on a LazyListState, chosen by mode. Modes 0, 1, 7 and 8 animate to
 * the first item and mode 2 jumps there. Modes 3 and 4 animate one item forward or back, and modes
 * 5 and 6 jump one item. Any other mode runs a custom scroll block.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

internal class LazyListScrollCoroutine(
    private val state: LazyListState,
    private val mode: Int,
) {

    suspend fun run() {
        when (mode) {
            0, 1, 7, 8 -> state.animateScrollToItem(0)
            2 -> state.scrollToItem(0)
            3 -> {
                // A target index outside the list is ignored.
                try {
                    state.animateScrollToItem(state.firstVisibleItemIndex + 1)
                } catch (e: IllegalArgumentException) {
                }
            }

            4 -> {
                // A target index outside the list is ignored.
                try {
                    state.animateScrollToItem(state.firstVisibleItemIndex - 1)
                } catch (e: IllegalArgumentException) {
                }
            }

            5 -> state.scrollToItem(state.firstVisibleItemIndex + 1)
            // Steps back only when the first visible index is above 0, so the target index is
            // never negative; at index 0 nothing happens.
            6 -> if (state.firstVisibleItemIndex > 0) state.scrollToItem(state.firstVisibleItemIndex - 1)
            else -> {
                state.scroll(
                    block = CoroutineTask2(
                        count = 2,
                        lowestAdjustmentThreshold = 5,
                    ),
                )
            }
        }
    }
}
