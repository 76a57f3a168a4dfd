package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.reports.ReportInventoryFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: the report screens, opened inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensReportsJobTest {
    /** A product made through the app's view model is a row of the inventory report, opened over the products tab. */
    @Test
    fun theInventoryReportScreenListsAProduct() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        createProduct("lamp")

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.reportInventoryFragment)
        JobHarness.waitFor("the inventory report") { (shown() as? ReportInventoryFragment)?.isResumed == true }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_inventory_recycler_view)
        JobHarness.waitFor("the product's row") { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("lamp", row.findViewById<TextView>(R.id.txt_product_name).text.toString())
        assertEquals("فاقد موجودی", row.findViewById<TextView>(R.id.txt_created_date).text.toString())
    }
}
