/*
 * Hands the collector to the paging adapter, or does nothing without one.
 */
package unnamed

class PagingDataCollectContinuation(private val pagingData: ItemsPagingAdapter?) {
    suspend fun invoke(collector: PagingCollectable) {
        pagingData?.submitData(collector)
    }
}
