package net.galrevo.booking.jobs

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
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetOrderState
import net.galrevo.booking.ui.view.fragments.order.OrderDetailsFragment
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.s

/** J25: an order received, opened from the products tab's orders page inside MainActivity, and its state changed there. */
@RunWith(RobolectricTestRunner::class)
class ScreensOrdersJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** A buyer's order ([comment]) to a newly signed-in seller, opened by tapping its row on the orders page; the details screen. */
    private fun openTheOrder(comment: String): View {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        orderFrom(seller, token, comment)

        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 2
        fun ordersPage() = tab.childFragmentManager.fragments.firstOrNull { it is OrdersFragment && it.isResumed } as OrdersFragment?
        JobHarness.waitFor("the orders page") { ordersPage() != null }
        val rows = ordersPage()!!.binding.recyclerViewOrdFrag
        JobHarness.waitFor("the order's row") { rows.adapter!!.itemCount == 1 }
        // 2 kg of tea at 900000 rials: the row's total in tomans, as the details show it
        assertEquals("180,000 تومان", rows.row(0).findViewById<TextView>(R.id.orderwi_total_price).text.toString())
        rows.row(0).performClick()

        JobHarness.waitFor("the order's details") { (shown() as? OrderDetailsFragment)?.isResumed == true }
        val screen = shown()!!.requireView()
        JobHarness.waitFor("the order's comment") { screen.findViewById<ListItem>(R.id.listItemOrderComment).hintText == comment }
        return screen
    }

    @Test
    fun anOrdersRowOpensItsDetails() {
        val screen = openTheOrder("by noon")
        assertEquals("جزییات سفارش", main.supportActionBar!!.title)
        assertEquals("سفارش شماره #1", main.supportActionBar!!.subtitle)
        // as drawn on the row (the code sets ListItem's properties from Kotlin)
        assertEquals(" در انتظار", screen.findViewById<ListItem>(R.id.listItemOrderState).binding.title.text.toString())
        // the buyer (orderFrom's, who gave no name and no business) as the order's otherParty: named by their phone
        assertEquals(true, screen.findViewById<ListItem>(R.id.listItemOrderEmptor).hintText!!.matches(Regex("0937\\d{7} با شماره تلفن \\+98937\\d{7}")))
        val button = screen.findViewById<MaterialButton>(R.id.buttonOrderAction)
        assertEquals("تایید و ثبت در دفتر", button.text.toString())
        // 2 kg of tea at 900000 rials: the order's total in tomans
        assertEquals("مبلغ سفارش", screen.findViewById<TextView>(R.id.customer_balance_custom_view_customer_balance_custom_view_text_view).text.toString())
        assertEquals("180,000", screen.findViewById<TextView>(R.id.customer_balance_custom_view_text_view).text.toString())
        // the total's view holds its own texts only (it shared its layout with the archive list's empty page)
        assertEquals(null, screen.findViewById<View>(R.id.empty_page_layout))
        // the order's line: the product, its amount at its price, and what it comes to
        val items = screen.findViewById<RecyclerView>(R.id.recyclerViewOrderItems)
        JobHarness.waitFor("the order's line") { items.adapter!!.itemCount == 1 }
        val line = items.row(0)
        assertEquals("tea", line.findViewById<TextView>(R.id.item_submission_product_name).text.toString())
        assertEquals("\u200c2 kg فی 90,000 تومان", line.findViewById<TextView>(R.id.item_submission_product_quantity).text.toString())
        assertEquals("\u200c180,000 تومان", line.findViewById<TextView>(R.id.item_submission_product_total_price).text.toString())

        // accepting: the button then leads to the buyer's page, named
        button.performClick()
        JobHarness.waitFor("the accepted state") { screen.findViewById<ListItem>(R.id.listItemOrderState).titleText == " تایید شده" }
        assertEquals(true, button.text.toString().matches(Regex("برو به صفحه 0937\\d{7}")))
        JobHarness.closeScreens()
    }

    /** Taps the order screen's state item; the state sheet opens with the order's state (pending) checked. Returns its finder. */
    private fun openStateSheet(screen: View): () -> BottomSheetOrderState? {
        screen.findViewById<ListItem>(R.id.listItemOrderState).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val sheet = { host.childFragmentManager.fragments.firstOrNull { it is BottomSheetOrderState && it.isResumed } as BottomSheetOrderState? }
        JobHarness.waitFor("the state sheet") { sheet() != null }
        assertEquals(true, sheet()!!.binding.rbOrderPending.isChecked)
        return sheet
    }

    /** The state item opens the state sheet on the pending order (accept hidden); rejecting there rejects it on the server and on the screen. */
    @Test
    fun theStateSheetRejectsAPendingOrder() {
        val screen = openTheOrder("by six")
        val sheet = openStateSheet(screen)
        val states = sheet()!!.binding
        assertEquals(View.GONE, states.rbOrderAccepted.visibility)
        states.root.findViewById<RadioButton>(R.id.reject).isChecked = true
        states.header.binding.confirmButton.performClick()

        JobHarness.waitFor("the sheet to close") { sheet() == null }
        JobHarness.waitFor("the rejected state") { screen.findViewById<ListItem>(R.id.listItemOrderState).binding.title.text.toString() == " رد شده" }
        assertEquals("REJECTED", JobHarness.srv.store.c("orders").items.values.single { it.s("comment") == "by six" }.s("state"))
    }

    /** Confirming the state sheet with the order's own state (pending) checked: the server refuses it; the toast shows and the sheet's loading goes. */
    @Test
    fun theStateSheetStopsLoadingWhenTheServerRefusesTheState() {
        val screen = openTheOrder("by ten")
        val sheet = openStateSheet(screen)
        val states = sheet()!!.binding
        states.header.binding.confirmButton.performClick()

        JobHarness.waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == "خطا، دوباره تلاش کنید" }
        assertEquals(View.GONE, states.itemLoadingDialogOrderState.root.visibility)
        JobHarness.closeScreens()
    }
}
