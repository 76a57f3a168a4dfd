package net.galrevo.booking.ui.order

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.entities.InAppOrder
import net.galrevo.booking.ui.adapter.AdapterPagingOrders
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList
import result.ViewEmpty
import result.ViewError
import result.ViewSuccess
import unnamed.PictureDownloadError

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
        isLoading.postValue(true)
        val result = vitrineRepository.safeApiCall { vitrineRepository.apiVitrineService.getOrders(null) }
        if (result is PictureDownloadError) {
            val filters = filterAndSort?.first.orEmpty()
            val roles = filters.filterIsInstance<RoomBooksQueryBuilder.OrderVisitorFilters>().map { it.correspondingQueryInDatabase }
            val states = filters.filterIsInstance<RoomBooksQueryBuilder.OrderStateFilters>().map { it.correspondingQueryInDatabase }
            val party = { o: InAppOrder -> listOfNotNull(o.otherParty.name, o.otherParty.businessName, o.otherParty.phone) }
            var orders = result.data.orEmpty().filter { o ->
                (roles.isEmpty() || o.visitorRole in roles) && (states.isEmpty() || o.state.name in states) &&
                    (query.isBlank() || party(o).any { it.contains(query.trim(), ignoreCase = true) })
            }.sortedByDescending { it.createdAt }
            when (filterAndSort?.second?.firstOrNull()) {
                RoomBooksQueryBuilder.OrderSorts.OLDEST -> orders = orders.sortedBy { it.createdAt }
                RoomBooksQueryBuilder.OrderSorts.CREDIT_ASC -> orders = orders.sortedBy { it.totalPrice }
                RoomBooksQueryBuilder.OrderSorts.CREDIT_DESC -> orders = orders.sortedByDescending { it.totalPrice }
                else -> {}
            }
            withContext(Dispatchers.Main) { adapter.submitData(PagingData.from(orders)) }
            ordersCount.postValue(orders.size)
            loadState.postValue(if (orders.isEmpty()) ViewEmpty() else ViewSuccess(orders))
        } else {
            loadState.postValue(ViewError(result.json?.takeIf { it.has("code") }?.optInt("code"), result.message ?: "Error"))
        }
        isLoading.postValue(false)
    }
}
