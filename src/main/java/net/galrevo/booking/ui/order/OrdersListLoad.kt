package net.galrevo.booking.ui.order

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.entities.InAppOrder
import net.galrevo.booking.ui.adapter.AdapterPagingOrders
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList
import net.galrevo.booking.ui.sharedpartner.viewmodel.showOrders

/**
 * The orders list screen's load (ViewModelOrdersList.loadOrders with its filters and sorts; the
 * date-range loadOrders stays the member): the vitrine's orders kept by the chosen visitor role and state
 * filters and by the query (in the other party's name, business or phone), sorted by the chosen
 * sort (newest first by default), as one page; ordersCount gets how many. caller names the
 * screen's part that asked.
 */
fun ViewModelOrdersList.loadOrders(adapter: AdapterPagingOrders, filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>?, query: String, caller: String) {
    searchQuery.postValue(query)
    viewModelScope.launch(Dispatchers.IO) {
        val filters = filterAndSort?.first.orEmpty()
        val roles = filters.filterIsInstance<RoomBooksQueryBuilder.OrderVisitorFilters>().map { it.correspondingQueryInDatabase }
        val states = filters.filterIsInstance<RoomBooksQueryBuilder.OrderStateFilters>().map { it.correspondingQueryInDatabase }
        val party = { o: InAppOrder -> listOfNotNull(o.otherParty.name, o.otherParty.businessName, o.otherParty.phone) }
        showOrders(adapter) { all ->
            var orders = all.filter { o ->
                (roles.isEmpty() || o.visitorRole in roles) && (states.isEmpty() || o.state.name in states) &&
                    (query.isBlank() || party(o).any { it.contains(query.trim(), ignoreCase = true) })
            }.sortedByDescending { it.createdAt }
            when (filterAndSort?.second?.firstOrNull()) {
                RoomBooksQueryBuilder.OrderSorts.OLDEST -> orders = orders.sortedBy { it.createdAt }
                RoomBooksQueryBuilder.OrderSorts.CREDIT_ASC -> orders = orders.sortedBy { it.totalPrice }
                RoomBooksQueryBuilder.OrderSorts.CREDIT_DESC -> orders = orders.sortedByDescending { it.totalPrice }
                else -> {}
            }
            orders
        }?.let { ordersCount.postValue(it.size) }
    }
}
