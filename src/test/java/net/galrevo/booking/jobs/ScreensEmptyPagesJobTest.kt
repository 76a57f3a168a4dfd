package net.galrevo.booking.jobs

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.product_record.activity.EnterExitProductActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7, J14, J21: empty pages whose code sets a listener show their words and their button. */
@RunWith(RobolectricTestRunner::class)
class ScreensEmptyPagesJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Checks that [page] shows [title] and its button (or the page's own [button]) with [word], clear of the bottom tabs, then taps the button. */
    private fun tapTheButton(page: EmptyPageLayout, title: Int, word: Int, button: MaterialButton = page.binding.button) {
        JobHarness.waitFor("the empty page") { page.isShown }
        assertEquals(main.getString(title), page.binding.titleView.text.toString())
        assertTrue("the button shows", button.isShown && button.width > 0 && button.height > 0)
        val tabs = main.findViewById<View>(R.id.bottom_navigation_view)
        val (at, tabsAt) = IntArray(2).also(button::getLocationInWindow) to IntArray(2).also(tabs::getLocationInWindow)
        assertTrue("the button is above the bottom tabs", !tabs.isShown || at[1] + button.height <= tabsAt[1])
        assertEquals(main.getString(word), button.text.toString())
        button.performClick()
    }

    @After
    fun close() = JobHarness.closeScreens()

    /** J7: an empty book's home shows the empty page's title and its new-partner button above the bottom tabs, which opens the add-partner form. */
    @Test
    fun anEmptyBooksHomeOffersItsFirstPartner() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        BillsSetup.online(true)
        main = JobHarness.activity(MainActivity::class.java)
        fun books() = shown()?.childFragmentManager?.fragments?.singleOrNull { it is BooksFragment } as BooksFragment?
        JobHarness.waitFor("the books tab") { books()?.isResumed == true }
        tapTheButton(books()!!.binding.emptyPageLayout, R.string.no_content_partners_title, R.string.new_partner)
        JobHarness.waitFor("the add-partner form") { (shown() as? AddCustomerFragment)?.isResumed == true }
    }

    /** J14: a product with no records shows the records' empty page, and the page's entry button opens the stock-entry screen. */
    @Test
    fun aProductsEmptyRecordsOfferAnEntry() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        createProduct("pen").getOrThrow()
        BillsSetup.online(true)
        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 1
        fun productsPage() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { productsPage() != null }
        val products = productsPage()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { products.adapter!!.itemCount == 1 }
        products.row(0).performClick()
        JobHarness.waitFor("the records screen") { (shown() as? ProductRecordsFragment)?.isResumed == true }
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // what the app started before
        val records = (shown() as ProductRecordsFragment).binding
        tapTheButton(records.emptyPageLayout, R.string.no_content_product_records_title, R.string.product_record_entry, records.btnProductRecordGreenEntry)
        JobHarness.waitFor("the stock-entry screen") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val entry = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(listOf(EnterExitProductActivity::class.java.name, "ENTER"), listOf(entry.component?.className, entry.getStringExtra("inventoryType")))
    }

    /** J21: the SMS screen without READ_SMS shows its empty page, whose button asks for the permission. */
    @Test
    fun theSmsScreensEmptyPageAsksToReadSms() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.sms_menu_item)
        JobHarness.waitFor("the SMS screen") { (shown() as? SmsTransactionsFragment)?.isResumed == true }
        tapTheButton((shown() as SmsTransactionsFragment).binding.emptyPageLayout, R.string.no_content_sms_transactions_title, R.string.read_sms)
        JobHarness.waitFor("the SMS permission asked") { shadowOf(main).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.READ_SMS) == true }
    }
}
