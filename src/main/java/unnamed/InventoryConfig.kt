package unnamed

import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange

/**
 * The products list's search text, filters, sorts and date range (InventoryConfig.java is the
 * compiled form of the same class). The default is empty text and no filter, sort or range.
 */
data class InventoryConfig(
    val searchText: String = "",
    val filter: List<SealedFilter> = emptyList(),
    val sort: List<SealedFilter> = emptyList(),
    val dateRange: SealedLocalDateRange? = null
)
