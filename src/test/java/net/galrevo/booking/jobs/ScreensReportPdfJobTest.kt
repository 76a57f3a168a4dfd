package net.galrevo.booking.jobs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.s

/**
 * J19 through the screens: each screen's report button makes the report's PDF on the report server (the stand-in),
 * and the waiting dialog's "Share" hands the saved file to the share chooser through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensReportPdfJobTest {
    /** The ledger and the product records screen hold Compose views. */
    @After
    fun closeScreens() = JobHarness.closeScreens()

    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** [screen]'s waiting dialog, once its PDF is made: "Share" tapped; the text of the PDF the chooser was handed. */
    private fun sharedPdf(main: MainActivity, screen: Fragment): String {
        fun waiting() = screen.childFragmentManager.fragments.singleOrNull { it is DialogWaitingCreatePdfReport }?.view
        JobHarness.waitFor("the PDF made") { waiting()?.findViewById<View>(R.id.tv_waiting)?.visibility == View.GONE }
        val share = waiting()!!.findViewById<TextView>(R.id.tv_share)
        assertEquals(main.getString(R.string.share), share.text.toString())
        JobHarness.freshFileProvider()
        share.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(main.packageName + ".provider", uri.authority)
        return File(File(main.externalCacheDir, "Reports"), uri.lastPathSegment!!).readText(Charsets.ISO_8859_1)
            .also { assertTrue(it.startsWith("%PDF")) }
    }

    /** A user with a bill of 5,000 toman paid to "Ali" made through the bill form, on the home screen of its book. */
    private fun homeWithABill(): Pair<MainActivity, Fragment> {
        BillsSetup.user()
        BillsSetup.newBill("Ali", "5000")
        SharedPreferencesSettingFile.setActiveBookKey(runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single().bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the home screen") { shown(main)?.isResumed == true }
        return main to shown(main)!!
    }

    /** The book's partners report, from the report button over the home screen's partners (it shows: an image with a size). */
    @Test
    fun theBooksPartnersReportIsSharedFromTheHomeScreen() {
        val (main, home) = homeWithABill()
        fun books() = home.childFragmentManager.fragments.firstOrNull { it is BooksFragment && it.isResumed }
        JobHarness.waitFor("the books tab") { books() != null }
        val report = books()!!.requireView().findViewById<ImageView>(R.id.btn_report)
        assertTrue("the report button shows", report.drawable != null && report.width > 0 && report.height > 0)
        report.performClick()
        val text = sharedPdf(main, books()!!)
        assertTrue(text, text.contains("name=Ali") && text.contains("balance=-5000"))
    }

    /** The book's bills report, from the report button of the home screen's bills tab. */
    @Test
    fun theBooksBillsReportIsSharedFromTheBillsTab() {
        val (main, home) = homeWithABill()
        home.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        fun bills() = home.childFragmentManager.fragments.firstOrNull { it is BillsListFragment && it.isResumed }
        JobHarness.waitFor("the bills tab") { bills() != null }
        bills()!!.requireView().findViewById<View>(R.id.btn_report).performClick()
        val text = sharedPdf(main, bills()!!)
        assertTrue(text, text.contains("partnerName=Ali") && text.contains("credit=-5000"))
    }

    /** The partner's bills report, from the report button of the partner's ledger. */
    @Test
    fun aPartnersBillsReportIsSharedFromTheLedger() {
        BillsSetup.user()
        val made = BillsSetup.newBill("Ali", "5000")
        val (main, ledger) = openLedger(storedPartner(made.partnerId!!))
        ledger.requireView().findViewById<View>(R.id.iv_report).performClick()
        val text = sharedPdf(main, ledger)
        assertTrue(text, text.contains("credit=-5000"))
    }

    /** The products tab's products page and the inventory report from its report button. */
    @Test
    fun theInventoryReportIsSharedFromTheProductsPage() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        createProduct("lamp")
        val main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown(main) as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown(main)!!
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 1
        fun products() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { products() != null }
        products()!!.requireView().findViewById<View>(R.id.btn_report).performClick()
        val text = sharedPdf(main, products()!!)
        assertTrue(text, text.contains("name=lamp"))
    }

    /** A product's records report, from the report button of its records screen, opened by the product's row. */
    @Test
    fun aProductsRecordsReportIsSharedFromItsRecords() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        penWithAnEntry()
        val main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown(main) as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown(main)!!
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 1
        fun products() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { products() != null }
        val list = products()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        JobHarness.waitFor("the records screen") { (shown(main) as? ProductRecordsFragment)?.isResumed == true }
        val records = shown(main)!!
        JobHarness.waitFor("the entry's row") { records.requireView().findViewById<RecyclerView>(R.id.rv_product_record).adapter!!.itemCount == 1 }
        records.requireView().findViewById<View>(R.id.iv_download_report).performClick()
        val text = sharedPdf(main, records)
        assertTrue(text, text.contains("pen"))
    }

    /**
     * The report screen [destination] of the mobile_navigation graph (nothing in the app navigates to it), opened over
     * the home screen with [args]; once its list [listId] shows a row, its download button tapped.
     */
    private fun downloadFromTheReportScreen(destination: Int, args: Bundle, listId: Int): Pair<MainActivity, Fragment> {
        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the home screen") { shown(main)?.isResumed == true }
        val home = shown(main)!!
        NavHostFragment.findNavController(home).navigate(destination, args)
        JobHarness.waitFor("the report screen") { shown(main).let { it != home && it?.isResumed == true } }
        val report = shown(main)!!
        JobHarness.waitFor("the report's rows") { report.requireView().findViewById<RecyclerView>(listId).adapter!!.itemCount > 0 }
        report.requireView().findViewById<View>(R.id.btn_download_pdf).performClick()
        return main to report
    }

    /** A book's partners report screen: its download shows the waiting dialog (on the screen's own fragment manager) and shares the PDF. */
    @Test
    fun thePartnersReportScreenSharesItsPdf() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        newPartner(book, "ali")
        val (main, report) = downloadFromTheReportScreen(R.id.reportPartnersFragment,
            bundleOf("intent_key_bookId" to book.bookId.toHexString()), R.id.rv_partners_recycler_view)
        assertTrue(sharedPdf(main, report).contains("name=ali"))
    }

    /** The inventory report screen's PDF, with the product made through the app. */
    @Test
    fun theInventoryReportScreenSharesItsPdf() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        createProduct("lamp")
        val (main, report) = downloadFromTheReportScreen(R.id.reportInventoryFragment, Bundle(), R.id.rv_inventory_recycler_view)
        assertTrue(sharedPdf(main, report).contains("name=lamp"))
    }

    /** A product's records report screen's PDF, with the product the stock entry was made for. */
    @Test
    fun theProductRecordsReportScreenSharesItsPdf() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val id = penWithAnEntry()
        val (main, report) = downloadFromTheReportScreen(R.id.reportProductRecordsFragment,
            bundleOf("intent_key_productId" to id), R.id.rv_records_recycler_view)
        assertTrue(sharedPdf(main, report).contains("name: pen"))
    }

    /** An account's transactions report screen's PDF, with the withdrawal made through the add-transaction view model. */
    @Test
    fun theBankTransactionsReportScreenSharesItsPdf() {
        val id = newBankAccount("Mellat")
        newRentWithdrawal(id)
        val (main, report) = downloadFromTheReportScreen(R.id.reportBankTransactionsFragment,
            bundleOf("bank_account_id" to id), R.id.rv_records_recycler_view)
        assertTrue(sharedPdf(main, report).contains("describe=rent"))
    }

    /** The bills report screen for a book: the book's bills as a PDF. */
    @Test
    fun theBillsReportScreenSharesABooksPdf() {
        BillsSetup.user()
        val billId = BillsSetup.newBill("Ali", "5000").billId!!
        val bookId = JobHarness.srv.store.c("partners")[JobHarness.srv.store.c("bills")[billId]!!.s("partnerID")]!!.s("bookID")
        val (main, report) = downloadFromTheReportScreen(R.id.reportBillsFragment,
            bundleOf("bill_report_type" to "bill_report_type_book", "intent_key_bookId" to bookId), R.id.rv_bills_recycler_view)
        assertTrue(sharedPdf(main, report).let { it.contains("partnerName=Ali") && it.contains("credit=-5000") })
    }

    /** The bills report screen for a partner: the partner's bills as a PDF. */
    @Test
    fun theBillsReportScreenSharesAPartnersPdf() {
        BillsSetup.user()
        val partnerId = BillsSetup.newBill("Ali", "5000").partnerId!!
        val (main, report) = downloadFromTheReportScreen(R.id.reportBillsFragment,
            bundleOf("bill_report_type" to "bill_report_type_partner", "partnerId" to partnerId), R.id.rv_bills_recycler_view)
        assertTrue(sharedPdf(main, report).contains("credit=-5000"))
    }
}
