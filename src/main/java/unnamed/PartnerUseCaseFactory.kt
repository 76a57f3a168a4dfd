package unnamed

import androidx.paging.PagingSource
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService

/**
 * Gives the pager a new shared-partner paging source on each call, as the paging library takes
 * none twice, with the query that the view model sets on queryHolder before each new pager.
 */
class PartnerUseCaseFactory(val queryHolder: SharedPartnerPagingSource) {
    operator fun invoke(): PagingSource<Int, Any> =
        SharedPartnerPagingSource(queryHolder.service as SharedPartnerService).also { it.query = queryHolder.query }
}
