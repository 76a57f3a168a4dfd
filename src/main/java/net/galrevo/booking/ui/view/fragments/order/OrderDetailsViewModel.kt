package net.galrevo.booking.ui.view.fragments.order

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.FaqAdapter

/**
 * The order details screen and its state sheet: the order shown (selectedOrder, and as LiveData for
 * the screen), its rows' adapter, and the calls that fetch it again and confirm it.
 */
@HiltViewModel
class OrderDetailsViewModel @Inject constructor(val repository: AppRepository) : BaseViewModel() {
    lateinit var selectedOrder: OrderForAdapter
    val selectedOrderLiveData = MutableLiveData<OrderForAdapter>()
    val ordersAdapter = FaqAdapter()

    /** Has the orders fetched again from the server; the screen rebinds when they arrive. */
    fun fetchOrderDetails() = repository.refreshOrders()

    /** Accepts the shown order. */
    suspend fun confirmOrder() =
        repository.updateAcceptedOrder(selectedOrder.order, Order.OrderState.ACCEPTED.orderState)
}
