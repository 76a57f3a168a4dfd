package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.delay

/**
 * Clears [loadingState] right away when [showLoading] is false. Otherwise waits 500 ms
 * and sets it to true if the refresh is still loading.
 */
private suspend fun loadingDelayCoroutine(
    showLoading: Boolean,
    items: LazyPagingItems<*>,
    loadingState: MutableState<Boolean>
) {
    if (!showLoading) {
        loadingState.value = false
        return
    }

    // Delay before showing the loading state
    delay(500)

    // The refresh may have finished during the delay, so checking again keeps quick loads from
    // briefly flashing the loading indicator.
    if (items.loadState.refresh is LoadState.Loading) {
        loadingState.value = true
    }
}
