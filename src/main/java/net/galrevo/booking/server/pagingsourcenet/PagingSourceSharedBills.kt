/*
 * Feeds the Paging library with pages of SharedBill2 for one partner, numbered from 1. Each load
 * writes the page, size and first-page flag into the shared queryParams, then calls the
 * repository's submitWithBody with partnerId. It turns the result into a page or an error and
 * passes any reported total to totalCountFlow.
 */
package net.galrevo.booking.server.pagingsourcenet

import androidx.paging.PagingSource
import androidx.paging.PagingState

import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.QueryParams
import unnamed.SharedBill2
import unnamed.SharedPartnerRepository

class PagingSourceSharedBills(
    private val sharedPartnerRepository: SharedPartnerRepository,
    private val partnerId: String,
    private val queryParams: QueryParams,
    private val totalCountFlow: (Int) -> Unit
) : PagingSource<Int, SharedBill2>() {

    val TAG: String = "PagingSourceSharedBills"

    /**
     * Takes the key from the page nearest the anchor. An anchor page with nextKey 4 gives 3; with
     * no nextKey and prevKey 2, it gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, SharedBill2>): Int? {
        // Gives null when there is no anchor or no loaded page near it, so load then restarts at
        // page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.nextKey?.minus(1) ?: anchorPage.prevKey?.plus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SharedBill2> {
        return try {
            val page: Int = params.key ?: 1

            // The same queryParams object is overwritten on every load, so it holds only the
            // latest page's values.
            queryParams.page = page
            queryParams.pageSize = params.loadSize
            queryParams.firstPage = page == 1

            when (val response = sharedPartnerRepository.submitWithBody(partnerId, queryParams)) {
                is ErrorResult -> {
                    LoadResult.Error(Throwable(response.message))
                }

                else -> {
                    val basePagingResponse = (response as? SuccessResult)?.data

                    basePagingResponse?.total?.let { totalCountFlow(it) }

                    val items = basePagingResponse?.items ?: arrayListOf()
                    LoadResult.Page(
                        data = items,
                        prevKey = if (page <= 1) null else page - 1,
                        nextKey = if (basePagingResponse?.items.isNullOrEmpty()) null else (page + 1)
                    )
                }
            }

        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
