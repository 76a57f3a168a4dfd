package unnamed

/**
 * The values the cheque list and summary queries bind, in the form SQLite compares them: flags as
 * 0 or 1, statuses as their codes (never empty), dates as ISO strings, the sort order by name.
 */
data class ChequeDaoParams(
    val applyFilter: Int,
    val filterByStatus: Int,
    val statuses: List<Int>,
    val includePaid: Int,
    val includeReceived: Int,
    val issueFrom: String?,
    val issueTo: String?,
    val dueFrom: String?,
    val dueTo: String?,
    val searchText: String?,
    val sortKey: String?,
)
