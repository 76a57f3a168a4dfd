package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.ui.view.fragments.reports.ReportBillsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** J19: the bills report screen, opened inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensBillReportJobTest {
    /** A bill made through the bill form is the row of its book's bills report, opened over the home screen. */
    @Test
    fun theBookBillsReportScreenListsABill() {
        BillsSetup.user()
        val billId = BillsSetup.newBill("Ali", "5000").billId!!
        val partner = JobHarness.srv.store.c("partners")[JobHarness.srv.store.c("bills")[billId]!!.s("partnerID")]!!
        val bookId = partner.s("bookID")!!

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the home screen") { (shown() as? HomeFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.reportBillsFragment,
            bundleOf("bill_report_type" to "bill_report_type_book", "intent_key_bookId" to bookId))
        JobHarness.waitFor("the bills report") { (shown() as? ReportBillsFragment)?.isResumed == true }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_bills_recycler_view)
        JobHarness.waitFor("the bill's row") { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // 5,000 toman paid: a negative bill, shown without its sign in the book's currency.
        assertEquals("5,000", row.findViewById<TextView>(R.id.notesPriceTV).text.toString())
    }

    /** The partner report type lists only that partner's bills (POST /reports/v2/partners/{id}/bills), not the book's others. */
    @Test
    fun thePartnerBillsReportListsOnlyThatPartnersBill() {
        BillsSetup.user()
        BillsSetup.newBill("Ali", "5000")
        val billId = BillsSetup.newBill("Reza", "2000", "RECEIVE").billId!!
        val partnerId = JobHarness.srv.store.c("bills")[billId]!!.s("partnerID")!!

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the home screen") { (shown() as? HomeFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.reportBillsFragment,
            bundleOf("bill_report_type" to "bill_report_type_partner", "partnerId" to partnerId))
        JobHarness.waitFor("the bills report") { (shown() as? ReportBillsFragment)?.isResumed == true }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_bills_recycler_view)
        JobHarness.waitFor("the partner's row") { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // titled with the partner, not with the book the partner report has none of ("null")
        assertEquals("Reza", main.supportActionBar!!.title)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2,000", row.findViewById<TextView>(R.id.billsPriceTV).text.toString())
    }
}
