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
import net.galrevo.booking.ui.view.fragments.reports.ReportProductRecordsFragment
import net.galrevo.booking.ui.view.fragments.reports.ReportBankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.reports.ReportPartnersFragment
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import androidx.core.os.bundleOf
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

    /** Stock entered through the enter-product view model is the row of the product's records report. */
    @Test
    fun theProductRecordsReportScreenListsAnEntry() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val id = penWithAnEntry()

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.reportProductRecordsFragment, bundleOf("intent_key_productId" to id))
        JobHarness.waitFor("the records report") { (shown() as? ReportProductRecordsFragment)?.isResumed == true }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_records_recycler_view)
        JobHarness.waitFor("the entry's row") { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        JobHarness.waitFor("the product's unit") { row.findViewById<TextView>(R.id.txt_price).text.toString() == "10 عدد" }
        assertEquals("10 عدد", row.findViewById<TextView>(R.id.txt_product_name).text.toString())
    }

    /** A transaction added through the add-transaction view model is the row of its account's report, opened over the bank tab. */
    @Test
    fun theBankTransactionsReportScreenListsATransaction() {
        val id = newBankAccount("Mellat")
        newRentWithdrawal(id)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.reportBankTransactionsFragment, bundleOf("bank_account_id" to id))
        JobHarness.waitFor("the transactions report") { (shown() as? ReportBankTransactionsFragment)?.isResumed == true }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_records_recycler_view)
        JobHarness.waitFor("the opening balance's and the transaction's rows") { list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("rent", row.findViewById<TextView>(R.id.txt_price_line1).text.toString())
    }

    /** A partner added as the add-partner screen adds one is the row of its book's partners report, opened over the home tab. */
    @Test
    fun thePartnersReportScreenListsAPartner() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        newPartner(book, "ali")

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the home screen") { (shown() as? HomeFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.reportPartnersFragment, bundleOf("intent_key_bookId" to book.bookId.toHexString()))
        JobHarness.waitFor("the partners report") { (shown() as? ReportPartnersFragment)?.isResumed == true }
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_partners_recycler_view)
        JobHarness.waitFor("the partner's row") { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ali", row.findViewById<TextView>(R.id.tv_book_row_partner_full_name).text.toString())
    }
}
