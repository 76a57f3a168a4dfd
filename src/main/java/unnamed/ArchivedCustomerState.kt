package unnamed

import net.galrevo.booking.compose.components.FilterState

/**
 * The archived partner page's settings: the partner, its book's currency, the search text and the
 * filters, sort and date span.
 */
data class ArchivedCustomerState(
    val partner: SortablePartner? = null,
    val currency: String = "",
    val searchText: String = "",
    val filterState: FilterState = FilterState.ArchivedPartnerDefault
)
