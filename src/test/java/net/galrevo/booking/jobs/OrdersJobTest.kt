package net.galrevo.booking.jobs

import net.galrevo.booking.JobHarness
import net.galrevo.booking.entities.InAppOrder
import net.galrevo.booking.ui.adapter.AdapterPagingOrders
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ViewEmpty
import result.ViewResult
import result.ViewSuccess
import unnamed.OrderStatus

/** J25: orders a seller received from buyers of their catalogue. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {
    private fun load(from: String = "", to: String = ""): ViewResult {
        val vm = JobHarness.viewModel(ViewModelOrdersList::class.java)
        vm.loadOrders(AdapterPagingOrders {}, Pair(arrayListOf(), arrayListOf()), from, to)
        return JobHarness.await(vm.loadState)
    }

    @Test
    fun aBuyersOrderIsListedForTheSeller() {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        val tea = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)["id"].asString
        val buyer = registerUser(JobHarness.freshPhone("0937"))
        JobHarness.call("POST", "vitrine/order", """{"sellerPhone":"$seller","emptorComment":"by noon","items":[{"productId":"$tea","amount":2}]}""", buyer)

        val orders = (load() as ViewSuccess).data as List<*>
        val order = orders.single() as InAppOrder
        assertEquals(OrderStatus.PENDING, order.state)
        assertEquals("by noon", order.comment)
        assertEquals(1800000L, order.totalPrice)
        // the screen's date range keeps orders whose createdAt starts within it
        assertTrue(load(from = order.createdAt.take(10)) is ViewSuccess)
        assertTrue(load(to = "2000-12-31") is ViewEmpty)
    }
}
