package net.galrevo.booking.ui.order

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.entities.InAppOrder
import net.galrevo.booking.ui.adapter.OrderItemClickListener
import net.galrevo.booking.ui.view.dialog.OrdersFilterListener

/**
 * Listeners of the orders list: its rows and the filter sheet's answer, which becomes the list's
 * state, its chips and a new load.
 */
class OrdersFilterListenerImpl(private val fragment: FragmentOrdersList) : OrderItemClickListener, OrdersFilterListener {
    // The list has no route onwards from a row.
    override fun onItemClick(order: InAppOrder) {}

    override fun filtersApplied(result: Pair<List<SealedFilter>, List<SealedFilter>>) {
        fragment.viewModel.filterAndSortState.value = result
        fragment.showSelectedFiltersAndSortsAsChips(result)
        fragment.lifecycleScope.launch {
            fragment.viewModel.loadOrders(fragment.adapterOrders, result, fragment.viewModel.searchQuery.value.orEmpty(), "filtersApplied")
        }
    }
}
