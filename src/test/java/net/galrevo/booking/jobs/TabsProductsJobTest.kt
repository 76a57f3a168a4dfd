package net.galrevo.booking.jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
import net.galrevo.booking.ui.view.fragments.order.OrdersViewModel
import net.galrevo.booking.ui.adapter.AdapterPagingProducts
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.product.ResultResponse
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.ui.view.fragments.order.collectAllOrders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.google.android.material.tabs.TabLayout
import unnamed.FaqAdapter
import stubserver.s

/** A buyer (another user) orders [amount] of the seller's product (by default a new 900000 tea) through the catalogue. */
internal fun orderFrom(seller: String, sellerToken: String, comment: String, amount: Int = 2,
                       productId: String = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", sellerToken)["id"].asString) {
    val buyer = registerUser(JobHarness.freshPhone("0937"))
    JobHarness.call("POST", "vitrine/order", """{"sellerPhone":"$seller","emptorComment":"$comment","items":[{"productId":"$productId","amount":$amount}]}""", buyer)
}

/** The products tab of the main screen: its pager's products and orders pages. */
@RunWith(RobolectricTestRunner::class)
class TabsProductsJobTest {
    @Test
    fun theProductsTabShowsTheProductsAndTheOrdersReceived() {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val pen = (createProduct("pen").getOrThrow() as ResultResponse<*>).result.toString()
        orderFrom(seller, token, "by noon", productId = pen)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2)
        fun <F : Fragment> page(cls: Class<F>): F? = tab.childFragmentManager.fragments.firstOrNull { cls.isInstance(it) && it.isResumed }?.let(cls::cast)

        pager.currentItem = 1
        JobHarness.waitFor("the products page") { page(ProductsFragment::class.java) != null }
        assertEquals(1L, runBlocking { page(ProductsFragment::class.java)!!.viewModel.getFilteredListCount().first() })

        pager.currentItem = 2
        JobHarness.waitFor("the orders page") { page(OrdersFragment::class.java) != null }
        val ordersPage = page(OrdersFragment::class.java)!!.binding
        val orders = ordersPage.recyclerViewOrdFrag.adapter as FaqAdapter
        JobHarness.waitFor("the order's row") { orders.itemCount == 1 && ordersPage.layOrdersFragmentFilled.visibility == View.VISIBLE }
        val row = orders.items.single() as OrderForAdapter
        assertEquals("by noon" to 100000L, row.order.emptorComment to row.totalPrice)
    }

    /** J13: the products page, opened by its tab, draws the product's row under the search row, and the row opens the product's records. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theProductsPagesRowOpensTheProductsRecords() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        createProduct("pen")

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<TabLayout>(R.id.product_and_invoice_fragment_tab_layout).getTabAt(1)!!.view.performClick()
        fun page() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { page() != null }
        val rows = page()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row drawn") { rows.childCount == 1 && rows.getChildAt(0).height > 0 }
        rows.getChildAt(0).performClick()
        JobHarness.waitFor("the product's records") { (shown() as? ProductRecordsFragment)?.isResumed == true }
    }

    /** J13: a product renamed while its page shows it gets its row redrawn with the new name (same stock, same photos). */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aRenamedProductsRowShowsTheNewName() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val id = (createProduct("pen").getOrThrow() as ResultResponse<*>).result.toString()

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (host.childFragmentManager.primaryNavigationFragment as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = host.childFragmentManager.primaryNavigationFragment as ProductAndInvoiceFragment
        tab.requireView().findViewById<TabLayout>(R.id.product_and_invoice_fragment_tab_layout).getTabAt(1)!!.view.performClick()
        fun page() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { page() != null }
        val rows = page()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        fun shownName() = (rows.findViewHolderForAdapterPosition(0) as? AdapterPagingProducts.ProductItemViewHolder)?.binding?.name?.text?.toString()
        JobHarness.waitFor("the product's row") { shownName() == "pen" }

        val details = JobHarness.viewModel(ProductDetailsViewModel::class.java)
        details.productIdIs(id)
        JobHarness.waitFor("the product") { details.getProductName() != null }
        details.setName("pencil")
        details.updateChanges()
        JobHarness.waitFor("the new name in the row") { shownName() == "pencil" }
    }

    /** The orders page's rows as the fragment fills them (collection on IO, the adapter told on Main). */
    private fun rows(vm: OrdersViewModel): List<OrderForAdapter> {
        var told = false
        vm.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { told = true } })
        // the orders flow keeps collecting (it emits again when an order changes): the first list is enough here
        val job = CoroutineScope(Dispatchers.IO).launch { vm.collectAllOrders() }
        JobHarness.waitFor("the orders page's rows") { told }
        job.cancel()
        return vm.adapter.items.map { it as OrderForAdapter }
    }

    @Test
    fun theOrdersPageListsTheSellersOrdersPendingFirst() {
        val seller = JobHarness.freshPhone("0936")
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
