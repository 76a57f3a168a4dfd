package unnamed

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange

/**
 * The filter of a category's record list and summary: dates are ISO dates (inclusive), query
 * searches description and amount, selectedStatuses limits to records linked or not linked to a
 * bank transaction (none or both: all); selectedDateRange is the range chip the dates came from.
 */
data class RecordFilter(
    val categoryId: String? = null,
    val query: String? = null,
    val fromDate: String? = null,
    val toDate: String? = null,
    val selectedStatuses: Set<ConnectionStatus> = emptySet(),
    val selectedDateRange: SealedLocalDateRange? = null,
)

/** Whether a record is linked to a bank transaction. */
enum class ConnectionStatus(val title: String) {
    CONNECTED("متصل به تراکنش بانکی"),
    NOT_CONNECTED("بدون تراکنش بانکی"),
}

/** The DAO's connection type: 0 all, 1 linked only, 2 unlinked only. */
fun RecordFilter?.connectionFilter(): Int = when (this?.selectedStatuses) {
    setOf(ConnectionStatus.CONNECTED) -> 1
    setOf(ConnectionStatus.NOT_CONNECTED) -> 2
    else -> 0
}
