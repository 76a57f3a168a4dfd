package net.galrevo.booking.ui.view.fragments.order

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.entities.OrderForAdapter

// Fills the adapter with the collected orders sorted by state, then refreshes it on the main thread
internal suspend fun OrdersViewModel.collectAllOrders() {
    repository.ordersForadapter.collect { orderEntities: List<OrderForAdapter> ->
        emptyLiveData.postValue(orderEntities.isEmpty())
        if (isDebug) Log.i(
            getTAG(), "Room<getAllOrders> " + orderEntities.size
        )
        // Stable sort: orders follow the declaration order of their state, and orders with the
        // same state keep the repository's order.
        val sortedOrders = ArrayList(orderEntities.sortedBy { it.order.state.ordinal })
        // Adapter data changes and notification must happen on the main thread, unlike the
        // postValue above.
        withContext(Dispatchers.Main) {
            adapter.clear()
            adapter.setItems(sortedOrders)
            adapter.notifyDataSetChanged()
        }
    }
}
