/*
 * Supplies bill items to a Paging list in pages keyed by a zero-based page index. Each load builds
 * a Room query whose limit is loadSize and whose offset is page × loadSize, then runs it through
 * the BillNoteLoader. When a billId is given, the load goes through loadWithJumping. Any exception
 * from building or running the query is returned as LoadResult.Error rather than thrown.
 */
package net.galrevo.booking.ui.adapter

import androidx.paging.PagingState
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import unnamed.BillItem
import unnamed.BillNoteLoader
import unnamed.toBillModel
import unnamed.log
import androidx.paging.PagingSource

class PagingSourceBillsWithBankNameTransactionType(
    private val partnerId: String,
    private val filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>,
    private val dateRange: SealedLocalDateRange?,
    private val searchText: String? = null,
    private val billId: String?,
    private val from: String? = null,
    private val listener: BillNoteLoader,
) : PagingSource<Int, BillItem>() {

    companion object {
        public const val PAGE_SIZE: Int = 100
    }


    init {
        log("-------> Enter (PagingSourceBillsWithBankNameTransactionType) from: ", from)

    }

    val TAG = "PagingSourceBillsWithBankNameTransactionType"


    /**
     * Refreshes around the page nearest the anchor. A prevKey of 1 gives refresh key 2, and a page
     * with only a nextKey of 3 also gives 2. With no anchor the result is null, so paging restarts
     * at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, BillItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BillItem> {
        return try {
            if (billId != null) loadWithJumping(params) else loadWithoutJumping(params)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    suspend fun loadWithJumping(params: LoadParams<Int>): LoadResult<Int, BillItem> {
        // A null key on the first load means page 0. Key 3 with loadSize 100 queries 100 rows
        // starting at offset 300.
        val position = params.key ?: 0
        val loadSize = params.loadSize

        val query = RoomBillsQueryBuilder().buildCustomerQuery(
            partnerId, searchText, filterAndSort, dateRange, loadSize.toString(),
            (position * loadSize).toString()
        )

        // Any failure thrown here is caught in load and returned as LoadResult.Error.
        val items = listener.loadBillNote(query)

        // Items are matched by the string form of their id, so a null item compares as "null"
        val targetIndex = items.indexOfFirst {
            it?.let { item -> item.bill.toBillModel().id }.toString() == billId
        }

        return if (targetIndex != -1) {
            // رکورد مورد نظر پیدا شد
            LoadResult.Page(
                data = items,
                prevKey = if (position > 0) position - 1 else null,
                nextKey = if (items.isNotEmpty()) position + 1 else null
            )
        } else {
            // رکورد مورد نظر پیدا نشد
            LoadResult.Page(
                data = items,
                prevKey = if (position > 0) position - 1 else null,
                nextKey = if (items.isNotEmpty()) position + 1 else null
            )
        }
    }

    suspend fun loadWithoutJumping(params: LoadParams<Int>): LoadResult<Int, BillItem> {
        // Same key and offset rule as loadWithJumping: page 2 with loadSize 100 reads rows from
        // offset 200.
        val position = params.key ?: 0
        val loadSize = params.loadSize

        val query = RoomBillsQueryBuilder().buildCustomerQuery(
            partnerId, searchText, filterAndSort, dateRange, loadSize.toString(),
            (position * loadSize).toString()
        )
        val result = listener.loadBillNote(query)

        // prevKey is null at page 0, so backward loading stops there. nextKey stops only at an
        // empty page, so a short last page still requests one more page, which comes back empty
        // and ends the list.
        return LoadResult.Page(
            data = result,
            prevKey = if (position > 0) position - 1 else null,
            nextKey = if (result.isNotEmpty()) position + 1 else null
        )
    }
}
