package unnamed

import java.time.LocalDateTime
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange

/**
 * What BottomSheetFiltersBillList opens with: the current filters and sorts, the date range with
 * its custom dates, and who hears the applied choice.
 */
class FiltersBuilder {
    var states: Pair<List<SealedFilter>, List<SealedFilter>> = Pair(listOf(), listOf())
    var filterListener: Listener? = null
    var stateDateRange: SealedLocalDateRange? = null
    var startCustomDate: LocalDateTime? = null
    var endCustomDate: LocalDateTime? = null

    fun interface Listener {
        fun onFilterChange(filtersAndSorts: Pair<List<SealedFilter>, List<SealedFilter>>, dateRange: SealedLocalDateRange?)
    }
}
