package net.galrevo.booking.jobs

import android.content.Intent
import android.os.Looper
import android.view.Window
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct
import net.galrevo.booking.ui.view.dialog.BottomSheetOrderState
import net.galrevo.booking.ui.view.fragments.order.OrderDetailsFragment
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
import net.galrevo.booking.ui.view.fragments.product.AddProductViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.b
import stubserver.s
import java.math.BigDecimal
import java.time.Duration

/** J13: a product archived from its details screen and restored, and Back after the archive; J25: an order accepted on its screen, then its state changed. */
@RunWith(RobolectricTestRunner::class)
class ScreensProductArchiveJobTest {
    /** The products tab's page [page] (1 products, 2 orders) inside [main]. */
    private fun page(main: MainActivity, page: Int): ProductAndInvoiceFragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (host.childFragmentManager.primaryNavigationFragment as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = host.childFragmentManager.primaryNavigationFragment as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = page
        return tab
    }

    /**
     * The owner's catalogue opens the product's details; the delete item's long press asks in
     * BottomSheetAskArchiveProduct and its confirmation archives it and opens the archived list.
     * The app offers no restore on a built screen: the records screen's view model restores it.
     */
    @Test
    fun aProductArchivedOnItsScreenIsListedArchivedAndAfterRestoreBackOnTheProductsTab() {
        val phone = JobHarness.freshPhone("0912")
        JobHarness.signIn(phone)
        SharedPreferencesSettingFile.setPhone(JobHarness.app, phone)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val add = JobHarness.viewModel(AddProductViewModel::class.java)
        add.name.value = "lamp"; add.unit.value = "عدد"; add.price.value = BigDecimal(250000)
        add.saveChanges()
        val id = JobHarness.await(add.saveResult)!!.getOrThrow().result.toHexString()

        val catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", phone))
        fun shown(): Fragment? = catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the owner's catalogue") { (shown() as? FragmentCatalog)?.isResumed == true }
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { rv.childCount == 1 }
        rv.getChildAt(0).performClick()
        JobHarness.waitFor("the product's screen") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        val screen = shown() as ProductDetailsFragment
        JobHarness.waitFor("the product") { screen.binding.listItemProductName.binding.hint.text.toString() == "lamp" }

        screen.binding.actionItemProductDelete.performLongClick()
        fun ask() = screen.childFragmentManager.fragments.firstOrNull { it is BottomSheetAskArchiveProduct && it.isResumed } as BottomSheetAskArchiveProduct?
        JobHarness.waitFor("the archive sheet") { ask() != null }
        ask()!!.requireView().findViewById<MaterialButton>(R.id.btn_action).performClick()

        JobHarness.waitFor("the archived products screen") { (shown() as? ProductsArchivedFragment)?.isResumed == true }
        val archived = shown()!!.requireView()
        val count = archived.findViewById<TextView>(R.id.tv_item_count_in_filters)
        val archivedRows = archived.findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the archived product's row and count") { archivedRows.childCount == 1 && count.text.toString() == "1 محصول" } // the count comes through its own flow
        assertEquals("1 محصول" to "lamp", count.text.toString() to archivedRows.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        assertEquals(true, JobHarness.srv.store.c("products")[id]!!.b("deleted"))

        JobHarness.viewModel(ProductRecordsViewModel::class.java).restoreProduct(id)
        JobHarness.waitFor("the archived list emptied") { count.text.toString() == "0 محصول" }
        assertEquals(false, JobHarness.srv.store.c("products")[id]!!.b("deleted"))
        val tab = page(JobHarness.activity(MainActivity::class.java), 1)
        fun products() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }?.view?.findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product on the products tab") { products()?.adapter?.itemCount == 1 }
        assertEquals("lamp", products()!!.row(0).findViewById<TextView>(R.id.name).text.toString())
        JobHarness.closeScreens()
    }

    /**
     * The records screen's edit item opens the product's details; their archive opens the archived
     * products list, and Back from it returns to the details, which stay.
     */
    @Test
    fun backFromTheArchivedListReturnsToTheDetailsOpenedByTheRecordsEditItem() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        createProduct("pen")
        val main = JobHarness.activity(MainActivity::class.java)
        val tab = page(main, 1)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        fun products() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }?.view?.findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { products()?.adapter?.itemCount == 1 }
        products()!!.row(0).performClick()
        JobHarness.waitFor("the records screen's product") { (shown() as? ProductRecordsFragment)?.viewModel?.getProductState()?.value != null }
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.menu_item_edit_product_in_product_record_fragment))
        JobHarness.waitFor("the product's screen") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        val screen = shown() as ProductDetailsFragment
        JobHarness.waitFor("the product") { screen.binding.listItemProductName.binding.hint.text.toString() == "pen" }
        screen.binding.actionItemProductDelete.performLongClick()
        fun ask() = screen.childFragmentManager.fragments.firstOrNull { it is BottomSheetAskArchiveProduct && it.isResumed } as BottomSheetAskArchiveProduct?
        JobHarness.waitFor("the archive sheet") { ask() != null }
        ask()!!.requireView().findViewById<MaterialButton>(R.id.btn_action).performClick()
        JobHarness.waitFor("the archived products screen") { (shown() as? ProductsArchivedFragment)?.isResumed == true }

        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("the product's screen again") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shown() is ProductDetailsFragment)
        JobHarness.closeScreens()
    }

    /**
     * The details screen's button accepts a pending order; the accepted order's state sheet offers
     * every state, and choosing "pending" there is held by the stand-in and shown by the screen.
     */
    @Test
    fun anOrderAcceptedOnItsScreenIsPutBackToPendingThroughTheStateSheet() {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        orderFrom(seller, token, "by five")
        fun stored() = JobHarness.srv.store.c("orders").items.values.single { it.s("comment") == "by five" }.s("state")

        val main = JobHarness.activity(MainActivity::class.java)
        val tab = page(main, 2)
        fun ordersPage() = tab.childFragmentManager.fragments.firstOrNull { it is OrdersFragment && it.isResumed } as OrdersFragment?
        JobHarness.waitFor("the orders page") { ordersPage() != null }
        val rows = ordersPage()!!.binding.recyclerViewOrdFrag
        JobHarness.waitFor("the order's row") { rows.adapter!!.itemCount == 1 }
        rows.row(0).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        JobHarness.waitFor("the order's details") { (host.childFragmentManager.primaryNavigationFragment as? OrderDetailsFragment)?.isResumed == true }
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val state = screen.findViewById<ListItem>(R.id.listItemOrderState)
        JobHarness.waitFor("the pending state") { state.titleText == " در انتظار" }

        screen.findViewById<MaterialButton>(R.id.buttonOrderAction).performClick()
        JobHarness.waitFor("the accepted state") { state.titleText == " تایید شده" }
        assertEquals("ACCEPTED", stored())

        state.performClick()
        fun sheet() = host.childFragmentManager.fragments.firstOrNull { it is BottomSheetOrderState && it.isResumed } as BottomSheetOrderState?
        JobHarness.waitFor("the state sheet") { sheet() != null }
        val states = sheet()!!.binding
        assertEquals(true to View.VISIBLE, states.rbOrderAccepted.isChecked to states.rbOrderAccepted.visibility)
        states.root.findViewById<RadioButton>(R.id.wait).isChecked = true
        states.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the sheet to close") { sheet() == null }
        JobHarness.waitFor("the pending state again") { state.titleText == " در انتظار" }
        assertEquals("PENDING", stored())
    }
}
