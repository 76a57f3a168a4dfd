package unnamed

import net.galrevo.booking.RoomDatabases.SealedDueDateRange
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange

/**
 * What a cheque list is searched by: the typed text, the status and direction filters, the issue
 * and due date ranges and the sort. ChequeListMapper turns it into the DAO's parameters; the
 * cheque pickers of the bill and invoice forms set only the text.
 */
data class ChequeQuery @JvmOverloads constructor(
    val searchText: String = "",
    val filters: List<FilterItem> = emptyList(),
    val issueDateRange: SealedIssueDateRange? = null,
    val dueDateRange: SealedDueDateRange? = null,
    val sortOrder: TransactionSortOrder? = null,
)
