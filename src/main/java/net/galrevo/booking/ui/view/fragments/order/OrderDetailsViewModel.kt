package net.galrevo.booking.ui.view.fragments.order

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.entities.OrderItems
import net.galrevo.booking.entities.Product
import net.galrevo.booking.entities.ProductRecord
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.FaqAdapter

/**
 * The order details screen and its state sheet: the order shown (selectedOrder, and as LiveData for
 * the screen), its rows' adapter, and the calls that fetch it again and confirm it.
 */
@HiltViewModel
class OrderDetailsViewModel @Inject constructor(val repository: AppRepository) : BaseViewModel() {
    /** The order shown; setting it fills the rows with its items. */
    var selectedOrder: OrderForAdapter
        get() = shownOrder
        set(value) {
            shownOrder = value
            ordersAdapter.submitList(value.items.map {
                val product = it.product
                OrderItems(it.calculateTotalPrice().toLong(),
                    Product(product.id, product.id, product.isDeleted, product.name, product.unit.orEmpty(), null, product.images),
                    ProductRecord(product.id, product.id, false, it.price ?: 0L, it.rate, null, product.id, value.order.id))
            })
        }
    private lateinit var shownOrder: OrderForAdapter
    val selectedOrderLiveData = MutableLiveData<OrderForAdapter>()
    val ordersAdapter = FaqAdapter()

    /** Has the orders fetched again from the server; the screen rebinds when they arrive. */
    fun fetchOrderDetails() = repository.refreshOrders()

    /** Accepts the shown order. */
    suspend fun confirmOrder() =
        repository.updateAcceptedOrder(selectedOrder.order, Order.OrderState.ACCEPTED.orderState)
}
