package unnamed

import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange

/**
 * What the live-bill screen asks LiveBillViewModel.reduce to do; GetDetailsRequest and
 * UnArchiveWriterPartner are the other two.
 */
interface LiveBillEvent

object LoadBillsAction : LiveBillEvent

data class LiveBillReduceAction(val customerId: String) : LiveBillEvent

data class FilterSortRequest(
    val filters: List<String>,
    val sortOptions: FilterType?,
    val createdAt: DateRange?
) : LiveBillEvent

data class SearchRequest(val query: String) : LiveBillEvent
