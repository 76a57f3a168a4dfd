/*
 * Pages SharedCheque items into the Paging library from page 1 upward. load sets the page, size
 * and first-page flag on the shared queryParams and posts them through the repository's
 * postRequest. It turns an ErrorResult into LoadResult.Error and anything else into a page,
 * reporting the total to totalCountFlow when present.
 */
package net.galrevo.booking.server.pagingsourcenet

import androidx.paging.PagingSource
import androidx.paging.PagingState

import unnamed.SharedChequeRepository
import unnamed.BasePagingResponse
import unnamed.ErrorResult
import unnamed.QueryParams
import unnamed.SharedCheque
import unnamed.SuccessResult

class PagingSourceSharedCheque(
    private val sharedChequeRepository: SharedChequeRepository,
    private val queryParams: QueryParams,
    private val totalCountFlow: (Int) -> Unit
) : PagingSource<Int, SharedCheque>() {

    val TAG: String = "PagingSourceSharedCheque"

    /**
     * Uses the nearest page to the anchor. nextKey 3 gives 3 - 1 = 2; with only prevKey 3, it
     * gives 4.
     */
    override fun getRefreshKey(state: PagingState<Int, SharedCheque>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.nextKey?.minus(1) ?: anchorPage.prevKey?.plus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SharedCheque> {
        return try {
            // The first load has no key, so it requests page 1; firstPage below is true only then.
            val page: Int = params.key ?: 1

            queryParams.page = page
            queryParams.pageSize = params.loadSize
            queryParams.firstPage = page == 1

            when (val response = sharedChequeRepository.postRequest(queryParams)) {
                is ErrorResult -> {
                    LoadResult.Error(Throwable(response.message))
                }

                else -> {
                    // Generics are erased, so this cast checks only that data is a
                    // BasePagingResponse; any other type throws ClassCastException, which the
                    // catch below turns into LoadResult.Error.
                    @Suppress("UNCHECKED_CAST")
                    val basePagingResponse = (response as? SuccessResult<*>)?.data as BasePagingResponse<SharedCheque>?

                    basePagingResponse?.total?.let { totalCountFlow(it) }

                    val items = basePagingResponse?.items ?: arrayListOf()
                    // Page 2 with items gives prevKey 1 and nextKey 3; an empty page 3 gives
                    // nextKey null and stops loading.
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
