package unnamed

import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange

/**
 * The product records screen's product, search text, filters, sorts, date range and archive flag.
 * The default is no product, empty text and no filter, sort or range.
 */
data class ProductRecordsConfig(
    val productId: String = "",
    val productName: String = "",
    val search: String = "",
    val filters: List<SealedFilter> = emptyList(),
    val sorts: List<SealedFilter> = emptyList(),
    val dateRange: SealedLocalDateRange? = null,
    val isArchived: Boolean = false
)
