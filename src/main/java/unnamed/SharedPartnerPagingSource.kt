/*
 * Serves Paging 3 pages from one of two backends fixed by the constructor: mode 0 runs a Room
 * query built per page against an archived-customer state, and mode 1 calls the shared partner
 * service through one reused query builder. load dispatches on mode and turns any exception into
 * LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService
import net.galrevo.booking.ui.sharedpartner_compose.utils.ApiQueryBuilder
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.CreditSortOptions

class SharedPartnerPagingSource private constructor(
    val mode: Int,
    val service: Any,
    var query: Any
) : PagingSource<Int, Any>() {

    // Pages through a local archived-customer query
    constructor(database: ArchivedCustomerState, query: ArchivedQueryRunner) : this(0, database, query) {}

    // Pages through the shared partners API
    constructor(service: SharedPartnerService) : this(
        1,
        service,
        ApiQueryBuilder(filter = SharedPartnerFilter(), sort = CreditSortOptions())
    ) {
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            if (mode == 0) {
                return loadRedDB(params)
            } else {
                return loadBlueDB(params)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Refresh restarts near the anchor: a closest page with prevKey 2 gives 3, else nextKey 4
        // gives 3; no anchor gives null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    private suspend fun loadRedDB(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Pages start at 0 here; key 2 with loadSize 20 gives offset 40.
        val pageNumber = params.key ?: 0
        val pageSize = params.loadSize
        val offset = pageSize * pageNumber

        val queryResult = RoomBillsQueryBuilder()
            .buildArchivedBookCustomerQuery(service as ArchivedCustomerState, pageSize, offset)

        val result = (query as ArchivedQueryRunner)(queryResult) as List<Any>

        // Only an empty result ends paging, so a short last page is followed by one more load that
        // returns nothing.
        val nextKey = if (result.isNotEmpty()) {
            pageNumber + 1
        } else {
            null
        }

        return LoadResult.Page(
            data = result,
            prevKey = if (pageNumber > 0) pageNumber - 1 else null,
            nextKey = nextKey
        )
    }

    private suspend fun loadBlueDB(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Pages start at 1 here, and prevKey is null only for page 1.
        val pageNumber = params.key ?: 1

        val blueApiQueryBuilder = query as ApiQueryBuilder
        // The same builder instance is mutated on every load. Its own pageSize stays, so page
        // numbers keep to the server's pages when the pager's first load asks for more rows.
        blueApiQueryBuilder.page = pageNumber
        // The total count is requested only with the first page.
        if(pageNumber == 1)
            blueApiQueryBuilder.includeCount = true
        else blueApiQueryBuilder.includeCount = false

        val service = service as SharedPartnerService
        val response = service.getSharedPartners(blueApiQueryBuilder.build())

        if (!response.isSuccessful) {
            // A failed status or a missing body becomes an IOException, which load reports as
            // LoadResult.Error.
            throw java.io.IOException("HTTP ${response.code()}: ${response.message()}")
        }

        val dto = response.body() ?: throw java.io.IOException("Response body is null")

        val nextKey = if (dto.items.isNotEmpty()) pageNumber + 1 else null
        val prevKey = if (pageNumber == 1) null else pageNumber - 1

        return LoadResult.Page(
            data = dto.items,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }
}
