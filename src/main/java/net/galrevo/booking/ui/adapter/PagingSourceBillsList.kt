/*
 * Pages bills of one book out of Room for the Paging library. Each load builds a filtered, sorted
 * and searched SQL query, with a LIMIT and OFFSET derived from the page key, and hands it to the
 * listener, which runs it. Keys are zero-based page numbers, and a page is followed by another as
 * long as it returned rows. Both load paths issue the same query; the jumping one also searches
 * the page for billIdJumping.
 */
package net.galrevo.booking.ui.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import net.galrevo.booking.RoomDatabases.RoomBillListQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import unnamed.BillHolder
import unnamed.toBillModel
import net.galrevo.booking.RoomDatabases.SealedFilter
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * The query inputs are fixed for this source's lifetime, so a changed filter or search needs a new
 * PagingSource.
 */
class PagingSourceBillsList(
    private val activeBookID: String,
    private val filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>,
    private val dateRange: SealedLocalDateRange?,
    private val searchText: String? = null,
    private val billIdJumping: String?,
    private val hasAttachment : Boolean = false,
    private val hasBank: Boolean = false,
    private val from: String? = null,
    private val listener: suspend (SimpleSQLiteQuery) -> List<BillHolder>,
) : PagingSource<Int, BillHolder>() {
    val TAG = "PagingSourceBillsList"

    companion object {
        const val PAGE_SIZE = 100
    }

    /**
     * Recovers the page key nearest the anchor: a page with prevKey 3 is page 4, and the first
     * page, which has no prevKey, is its nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, BillHolder>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BillHolder> {

        // Any exception from building or running the query becomes LoadResult.Error, which Paging
        // surfaces as a load error state.
        return try {
            if ( billIdJumping != null ) {
                loadWithJumping(params)
            } else {
                loadWithoutJumping(params)
            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    }



    suspend fun loadWithJumping(params: LoadParams<Int>): LoadResult<Int, BillHolder> {
        // A null key means the first load, page 0. The offset is the page number times loadSize,
        // so key 2 with loadSize 100 reads rows 200 to 299.
        val pageNumber = params.key ?: 0
        val pageSize = params.loadSize
        val roomBillListQueryBuilder = RoomBillListQueryBuilder()
        val billList = roomBillListQueryBuilder.buildBillListQuery(
            activeBookId = activeBookID,
            searchText = searchText,
            filterAndSortState = filterAndSort,
            dateRange = dateRange,
            limit = pageSize.toString(),
            offset = (pageNumber * pageSize).toString(),
            asResultCount = false,
            from = from,
        )

        val list =
            listener(
                billList
            )

        // Compares each bill's id as text with billIdJumping; -1 means that bill is not in this
        // page.
        val index = list.indexOfFirst { billHolder ->
            billHolder?.let { it.bill.toBillModel().id }.toString() == billIdJumping
        }

        if ( index != -1 ) {
            val nextKey = if(  list.isNotEmpty() ) pageNumber + 1 else null
            val prevKey = if(  pageNumber > 0 ) pageNumber - 1 else null
            return LoadResult.Page(
                data = list,
                prevKey = prevKey,
                nextKey = nextKey,
            )
        } else {
            return LoadResult.Page(
                data = list,
                prevKey =  if(  pageNumber > 0 ) pageNumber - 1 else null,
                nextKey = if(  list.isNotEmpty() ) pageNumber + 1 else null,
            )
        }
    }



    suspend fun loadWithoutJumping(params: LoadParams<Int>): LoadResult<Int, BillHolder> {
        val pageNumber = params.key ?: 0
        val pageSize = params.loadSize
        val roomBillListQueryBuilder = RoomBillListQueryBuilder()
        val billList = roomBillListQueryBuilder.buildBillListQuery(
            activeBookId = activeBookID,
            searchText = searchText,
            filterAndSortState = filterAndSort,
            dateRange = dateRange,
            limit = pageSize.toString(),
            offset = (pageNumber * pageSize).toString(),
            asResultCount = false,
            from = from,
        )

        val list =
            listener(
                billList
            )


        // An empty result ends the list, so the last page always costs one extra query that
        // returns nothing; page 0 has no previous page.
        val nextKey = if(  list.isNotEmpty() ) pageNumber + 1 else null
        val prevKey = if(  pageNumber > 0 ) pageNumber - 1 else null
        return LoadResult.Page(
            data = list,
            prevKey = prevKey,
            nextKey = nextKey,
        )
    }

}
