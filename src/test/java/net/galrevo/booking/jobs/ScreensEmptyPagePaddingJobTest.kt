package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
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
import org.robolectric.annotation.Config

/** Issue 83 item 2 (J21, J13, J14): the empty pages' title, words and button keep the app's 16dp from the screen's sides. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensEmptyPagePaddingJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())

    private fun tap(v: View, word: String) {
        JobHarness.waitFor("'$word' shown") { v.isShown && v.width > 0 }
        assertEquals(word, all(v).filterIsInstance<TextView>().first().text.toString())
        v.performClick()
    }

    /** [page] shows the texts [words] (title, words, then the button if it has one), each >= 16dp from the window's left and right edges. */
    private fun assertClearOfTheSides(name: String, page: EmptyPageLayout, words: List<Int>) {
        JobHarness.waitFor("the $name empty page") { page.isShown && page.width > 0 }
        val b = page.binding
        val views = listOf(b.titleView, b.descriptionView, b.button).filter { it.isShown && it.width > 0 && it.height > 0 }
        assertEquals("$name: the shown title, words and button", words.map(main::getString), views.map { it.text.toString() })
        val side = 16 * main.resources.displayMetrics.density
        val window = main.window.decorView.width
        for (v in views) {
            val left = IntArray(2).also(v::getLocationInWindow)[0]
            val right = window - (left + v.width)
            assertTrue("$name: '${v.text}' is $left px from the left edge, under 16dp ($side px)", left >= side)
            assertTrue("$name: '${v.text}' is $right px from the right edge, under 16dp ($side px)", right >= side)
        }
    }

    @After
    fun close() = JobHarness.closeScreens()

    @Test
    fun emptyPagesKeepTheirTextsOffTheScreensSides() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        BillsSetup.online(true)
        main = JobHarness.activity(MainActivity::class.java)

        // J21: the SMS screen's empty page
        shadowOf(main).clickMenuItem(R.id.sms_menu_item)
        JobHarness.waitFor("the SMS screen") { (shown() as? SmsTransactionsFragment)?.isResumed == true }
        assertClearOfTheSides("SMS", (shown() as SmsTransactionsFragment).binding.emptyPageLayout,
            listOf(R.string.no_content_sms_transactions_title, R.string.no_content_sms_transactions_description, R.string.read_sms))
        main.onBackPressedDispatcher.onBackPressed()

        // J13: the empty products page
        tap(main.findViewById(R.id.ProductsFragment), main.getString(R.string.products))
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.product_and_invoice_fragment_tab_layout)
        fun products() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        tap(tabs.getTabAt(1)!!.view, "محصولات")
        JobHarness.waitFor("the products page") { products() != null }
        assertClearOfTheSides("products", products()!!.requireView().findViewById(R.id.empty_page_layout),
            listOf(R.string.no_content_products_title, R.string.no_content_products_description, R.string.new_product))

        // J14: the records page of a product without records
        createProduct("pen").getOrThrow()
        fun rows() = products()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { rows().adapter!!.itemCount == 1 }
        val row = rows().row(0)
        assertTrue("the product's row shows pen", row.isShown && row.width > 0 && all(row).filterIsInstance<TextView>().any { it.text.contains("pen") })
        row.performClick()
        JobHarness.waitFor("the records screen") { (shown() as? ProductRecordsFragment)?.isResumed == true }
        assertClearOfTheSides("records", (shown() as ProductRecordsFragment).binding.emptyPageLayout,
            listOf(R.string.no_content_product_records_title, R.string.no_content_product_records_description))
    }
}
