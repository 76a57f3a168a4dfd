package net.galrevo.booking.ui.view.dialog

import net.galrevo.booking.RoomDatabases.SealedFilter

/** Told of the filters (visitor and state) and sorts chosen on BottomSheetFiltersOrder. */
fun interface OrdersFilterListener {
    fun filtersApplied(result: Pair<List<SealedFilter>, List<SealedFilter>>)
}
