@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

// Collects the paging data (mode 0) or the load states (any other mode) of the items
class PagingItemsCollector(
    @JvmField val items: LazyPagingItems<*>,
    @JvmField val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0 selects paging data; every other value, including negatives, collects load
        // states.
        when (mode) {
            0 -> items.collectPagingData()
            else -> items.collectLoadState()
        }
    }
}
