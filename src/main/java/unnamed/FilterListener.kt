package unnamed

import net.galrevo.booking.RoomDatabases.SealedFilter

/** Gets the filters (first) and sorts (second) applied in a filter sheet. */
interface FilterListener {
    fun onFiltersSelected(filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>)
}
