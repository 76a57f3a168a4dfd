package unnamed

import androidx.paging.PagingSource

/**
 * Gives the pager the shared-partner paging source (queryHolder), whose query the view model sets
 * before each new pager.
 */
class PartnerUseCaseFactory(val queryHolder: SharedPartnerPagingSource) {
    operator fun invoke(): PagingSource<Int, Any> = queryHolder
}
