package net.galrevo.booking.ui.sharedpartner.viewmodel

import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.entities.InAppOrder
import net.galrevo.booking.ui.adapter.AdapterPagingOrders
import result.ViewEmpty
import result.ViewError
import result.ViewSuccess
import unnamed.PictureDownloadError

/**
 * The work of ViewModelOrdersList.loadOrders: asks the vitrine for the in-app orders, keeps those
 * created between startDate and endDate (an empty date leaves that side open; a date matches the
 * createdAt values it begins), and hands them to the adapter as one page. searchList is kept in
 * orders; loadState and isLoading tell the screen how the request ended.
 */
fun loadOrdersBlock(
    viewModel: ViewModelOrdersList,
    endDate: String,
    searchList: Pair<ArrayList<Any>, ArrayList<Any>>,
    startDate: String,
    adapter: AdapterPagingOrders,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.orders.postValue(searchList)
    viewModel.showOrders(adapter) { orders ->
        orders.filter {
            (startDate.isEmpty() || it.createdAt.take(startDate.length) >= startDate) &&
                (endDate.isEmpty() || it.createdAt.take(endDate.length) <= endDate)
        }
    }
}

/**
 * Asks the vitrine for the in-app orders and hands those [select] keeps to the adapter as one page;
 * loadState and isLoading tell the screen how the request ended. The kept orders, null on an error.
 */
internal suspend fun ViewModelOrdersList.showOrders(adapter: AdapterPagingOrders, select: (List<InAppOrder>) -> List<InAppOrder>): List<InAppOrder>? {
    isLoading.postValue(true)
    val result = vitrineRepository.safeApiCall { vitrineRepository.apiVitrineService.getOrders(null) }
    val orders = if (result is PictureDownloadError) select(result.data.orEmpty()) else null
    if (orders != null) {
        withContext(Dispatchers.Main) { adapter.submitData(PagingData.from(orders)) }
        loadState.postValue(if (orders.isEmpty()) ViewEmpty() else ViewSuccess(orders))
    } else {
        loadState.postValue(ViewError(result.json?.takeIf { it.has("code") }?.optInt("code"), result.message ?: "Error"))
    }
    isLoading.postValue(false)
    return orders
}
