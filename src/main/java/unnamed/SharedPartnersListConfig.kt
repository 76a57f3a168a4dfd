package unnamed

import net.galrevo.booking.RoomDatabases.SealedFilter

/** What the shared-partner list is asked for: the search text, the chosen filters and sorts. */
data class SharedPartnersListConfig(
    val searchText: String,
    val filters: List<SealedFilter>,
    val sorts: List<SealedFilter>,
)
