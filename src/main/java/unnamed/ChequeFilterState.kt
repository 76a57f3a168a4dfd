package unnamed

import net.galrevo.booking.RoomDatabases.SealedDueDateRange
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange

/** The cheque list's filter sheet: the status and direction filters, the sort and the two date ranges. */
data class ChequeFilterState(
    val items: Set<FilterItem> = emptySet(),
    val sortOrder: TransactionSortOrder? = null,
    val issueDateRange: SealedIssueDateRange? = null,
    val dueDateRange: SealedDueDateRange? = null,
)

/** One chip of the active filters; chequeFilterItem is set for the status and direction chips. */
data class FilterSelection(val label: String, val chequeFilterItem: FilterItem? = null)
