/*
 * Pages SharedPartner items into the Paging library, counting pages from 1. Each load stores the
 * page, size and first-page flag on the shared queryParams and sends them through submitRequest.
 * An ErrorResult becomes LoadResult.Error, while other results are read as SuccessResult and their
 * total, if any, goes to totalCountFlow.
 */
package net.galrevo.booking.server.pagingsourcenet

import androidx.paging.PagingSource
import androidx.paging.PagingState

import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.QueryParams
import unnamed.SharedPartner
import unnamed.SharedPartnerRepository

class PagingSourceSharedPartners(
    private val sharedPartnerRepository: SharedPartnerRepository,
    private val queryParams: QueryParams,
    private val totalCountFlow: (Int) -> Unit
) : PagingSource<Int, SharedPartner>() {

    val TAG: String = "PagingSourceSharedPartners"

    /**
     * The refresh key comes from the page nearest the anchor: its nextKey minus one, else its
     * prevKey plus one.
     */
    override fun getRefreshKey(state: PagingState<Int, SharedPartner>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.nextKey?.minus(1) ?: anchorPage.prevKey?.plus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SharedPartner> {
        return try {
            val page: Int = params.key ?: 1

            queryParams.page = page
            queryParams.pageSize = params.loadSize
            queryParams.firstPage = page == 1

            when (val response = sharedPartnerRepository.submitRequest(queryParams)) {
                is ErrorResult -> {
                    LoadResult.Error(Throwable(response.message))
                }

                else -> {
                    // A result that is neither ErrorResult nor SuccessResult leaves this null,
                    // giving an empty page with no next key.
                    val basePagingResponse = (response as? SuccessResult)?.data

                    basePagingResponse?.total?.let { totalCountFlow(it) }

                    val items = basePagingResponse?.items ?: arrayListOf()
                    // prevKey is null for page 1, and nextKey is null once a page comes back
                    // empty; for example, page 1 with 10 items gives nextKey 2.
                    LoadResult.Page(
                        data = items,
                        prevKey = if (page <= 1) null else page - 1,
                        nextKey = if (basePagingResponse?.items.isNullOrEmpty()) null else (page + 1)
                    )
                }
            }

        } catch (exception: Exception) {
            // Anything the repository throws comes back as an error page, which the Paging library
            // reports as a load error rather than rethrowing.
            return LoadResult.Error(exception)
        }
    }
}
