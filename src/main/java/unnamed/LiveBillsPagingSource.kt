/*
 * Feeds Paging with bills fetched page by page from SharedPartnerService, keyed by 1-based page
 * numbers. Each load writes the page, size and count flag into the shared queryBuilder, builds the
 * request with the current query string, and maps the body's items into a Page whose keys point to
 * the neighbouring pages. Unsuccessful responses and thrown exceptions both become
 * LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService
import net.galrevo.booking.ui.sharedpartner_compose.utils.ApiQueryBuilder
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.CreditSortOptions
import retrofit2.HttpException

class LiveBillsPagingSource(
    val service: SharedPartnerService
) : PagingSource<Int, Any>() {

    var query = ""

    var queryBuilder = ApiQueryBuilder(
        filter = LiveBillFilter(),
        sort = CreditSortOptions()
    )

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor)
        return when {
            // Recovers the anchor page's own number from a neighbour key: prevKey 3 gives 4, and
            // failing that, nextKey 5 gives 4.
            page?.prevKey != null -> page.prevKey!! + 1
            page?.nextKey != null -> page.nextKey!! - 1
            else -> null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: 1 // Default to page 1
            queryBuilder.apply {
                this.page = page
                this.pageSize = params.loadSize
                // Only the first page asks for a total count.
                this.includeCount = page == 1
            }

            val response = service.getSharedBills(query, queryBuilder.build())

            // Handle errors or unsuccessful responses
            if (!response.isSuccessful) {
                return LoadResult.Error(HttpException(response))
            }

            // Map the response data to PaginatedResponse
            val paginatedResponse = response.body()

            val data = paginatedResponse?.items.orEmpty()

            // Determine the previous page
            val prevKey = if (page > 1) page - 1 else null

            // Determine the next page
            val nextKey = if (paginatedResponse?.items?.isNotEmpty() == true) page + 1 else null
            LoadResult.Page(data, prevKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(java.lang.Exception(e))
        }
    }
}
