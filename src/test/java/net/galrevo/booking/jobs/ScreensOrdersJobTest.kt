package net.galrevo.booking.jobs

import android.view.View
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
import net.galrevo.booking.ui.view.fragments.order.OrderDetailsFragment
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25: an order received, opened from the products tab's orders page inside MainActivity, and its state changed there. */
@RunWith(RobolectricTestRunner::class)
class ScreensOrdersJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A buyer's "by noon" order to a newly signed-in seller, opened by tapping its row on the orders page; the details screen. */
    private fun openTheOrder(): View {
        val seller = "0936" + (1000000..9999999).random()
        val token = JobHarness.signIn(seller)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        orderFrom(seller, token, "by noon")

        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 2
        fun ordersPage() = tab.childFragmentManager.fragments.firstOrNull { it is OrdersFragment && it.isResumed } as OrdersFragment?
        JobHarness.waitFor("the orders page") { ordersPage() != null }
        val rows = ordersPage()!!.binding.recyclerViewOrdFrag
        JobHarness.waitFor("the order's row") { rows.adapter!!.itemCount == 1 }
        rows.row(0).performClick()

        JobHarness.waitFor("the order's details") { (shown() as? OrderDetailsFragment)?.isResumed == true }
        val screen = shown()!!.requireView()
        JobHarness.waitFor("the order's comment") { screen.findViewById<ListItem>(R.id.listItemOrderComment).hintText == "by noon" }
        return screen
    }

    @Test
    fun anOrdersRowOpensItsDetails() {
        val screen = openTheOrder()
        assertEquals("جزییات سفارش", main.supportActionBar!!.title)
        assertEquals("سفارش شماره #1", main.supportActionBar!!.subtitle)
        assertEquals(" در انتظار", screen.findViewById<ListItem>(R.id.listItemOrderState).titleText)
        assertEquals("تایید و ثبت در دفتر", screen.findViewById<MaterialButton>(R.id.buttonOrderAction).text.toString())
        // 2 kg of tea at 900000 rials: the order's total in tomans
        assertEquals("مبلغ سفارش", screen.findViewById<TextView>(R.id.customer_balance_custom_view_customer_balance_custom_view_text_view).text.toString())
        assertEquals("180,000", screen.findViewById<TextView>(R.id.customer_balance_custom_view_text_view).text.toString())
    }
}
