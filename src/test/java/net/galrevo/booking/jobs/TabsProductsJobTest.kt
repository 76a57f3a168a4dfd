package net.galrevo.booking.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.JobHarness
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.ui.view.fragments.order.OrdersViewModel
import net.galrevo.booking.ui.view.fragments.order.collectAllOrders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** A buyer (another user) orders [amount] of the seller's product through the catalogue. */
internal fun orderFrom(seller: String, sellerToken: String, comment: String, amount: Int = 2) {
    val tea = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", sellerToken)["id"].asString
    val buyer = registerUser("0937" + (1000000..9999999).random())
    JobHarness.call("POST", "vitrine/order", """{"sellerPhone":"$seller","emptorComment":"$comment","items":[{"productId":"$tea","amount":$amount}]}""", buyer)
}

/** The products tab of the main screen: its orders page. */
@RunWith(RobolectricTestRunner::class)
class TabsProductsJobTest {
    /** The orders page's rows as the fragment fills them (collection on IO, the adapter told on Main). */
    private fun rows(vm: OrdersViewModel): List<OrderForAdapter> {
        val job = CoroutineScope(Dispatchers.IO).launch { vm.collectAllOrders() }
        JobHarness.waitFor("the orders page's rows") { job.isCompleted }
        return vm.adapter.items.map { it as OrderForAdapter }
    }

    @Test
    fun theOrdersPageListsTheSellersOrdersPendingFirst() {
        val seller = "0936" + (1000000..9999999).random()
        val token = JobHarness.signIn(seller)
        orderFrom(seller, token, "first")
        orderFrom(seller, token, "second", 3)
        val first = JobHarness.srv.store.c("orders").items.values.single { it.s("comment") == "first" }
        JobHarness.call("PATCH", "vitrine/order/${first.s("id")}", """{"state":"REJECTED"}""", token)

        val rows = rows(JobHarness.viewModel(OrdersViewModel::class.java))
        assertEquals(listOf("second", "first"), rows.map { it.order.emptorComment })
        assertEquals(listOf(Order.OrderState.PENDING, Order.OrderState.REJECTED), rows.map { it.order.state })
        assertEquals(listOf(2700000L, 1800000L), rows.map { it.totalPrice })
        assertEquals(listOf(1, 1), rows.map { it.recordCount })
    }

    @Test
    fun aSellerWithoutOrdersSeesTheEmptyPage() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(OrdersViewModel::class.java)
        assertEquals(emptyList<OrderForAdapter>(), rows(vm))
        assertEquals(true, vm.emptyLiveData.value)
    }
}
