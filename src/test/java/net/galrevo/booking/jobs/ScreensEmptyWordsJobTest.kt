package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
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

/** Each of [views] stands >= 16dp (the app's side margin) from the left and right edges of [window] (the decor view it is drawn in). */
fun assertClearOfTheWindowSides(name: String, window: View, views: List<View>) {
    val side = 16 * window.resources.displayMetrics.density
    for (v in views) {
        val word = (v as? TextView)?.text ?: v.javaClass.simpleName
        val left = IntArray(2).also(v::getLocationInWindow)[0]
        val right = window.width - (left + v.width)
        assertTrue("$name: '$word' is $left px from the left edge, under 16dp ($side px)", left >= side)
        assertTrue("$name: '$word' is $right px from the right edge, under 16dp ($side px)", right >= side)
    }
}

/**
 * J21, J13, J25, J14: the empty pages say what is missing, once, where the list would be (SMS, products, records);
 * their title, words and button keep the app's 16dp from the screen's sides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensEmptyWordsJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())

    /** The shown texts under [root] (buttons included), top to bottom. */
    private fun words(root: View) = all(root).filterIsInstance<TextView>().filter { it.isShown && it.width > 0 && it.height > 0 }.map { it.text.toString() }

    private fun tap(v: View, word: String) {
        JobHarness.waitFor("'$word' shown") { v.isShown && v.width > 0 }
        assertEquals(word, all(v).filterIsInstance<TextView>().first().text.toString())
        v.performClick()
    }

    /** The empty page sits where the list starts, not at the bottom edge under the list's blank area. */
    private fun assertWhereTheListWouldBe(page: EmptyPageLayout, list: View) {
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        assertTrue("the empty page at ${top(page)} lies below the list's top ${top(list)}", top(page) <= top(list))
    }

    /** [page] shows the texts [words] (title, words, then the button if it has one), each >= 16dp from the window's left and right edges. */
    private fun assertClearOfTheSides(name: String, page: EmptyPageLayout, words: List<Int>) {
        val b = page.binding
        val views = listOf(b.titleView, b.descriptionView, b.button).filter { it.isShown && it.width > 0 && it.height > 0 }
        assertEquals("$name: the shown title, words and button", words.map(main::getString), views.map { it.text.toString() })
        assertClearOfTheWindowSides(name, main.window.decorView, views)
    }

    @After
    fun close() = JobHarness.closeScreens()

    @Test
    fun emptyPagesSayWhatIsMissingOnceWhereTheListWouldBe() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        BillsSetup.online(true)
        main = JobHarness.activity(MainActivity::class.java)

        // J21: the SMS screen's empty page sits under the filter row, where the list starts, not at the window's bottom edge
        shadowOf(main).clickMenuItem(R.id.sms_menu_item)
        JobHarness.waitFor("the SMS screen") { (shown() as? SmsTransactionsFragment)?.isResumed == true }
        val sms = (shown() as SmsTransactionsFragment).binding
        JobHarness.waitFor("the SMS empty page") { sms.emptyPageLayout.isShown }
        assertEquals(main.getString(R.string.no_content_sms_transactions_title), sms.emptyPageLayout.binding.titleView.text.toString())
        assertWhereTheListWouldBe(sms.emptyPageLayout, sms.swipeRefreshLayout)
        assertClearOfTheSides("SMS", sms.emptyPageLayout,
            listOf(R.string.no_content_sms_transactions_title, R.string.no_content_sms_transactions_description, R.string.read_sms))
        main.onBackPressedDispatcher.onBackPressed()

        // J13: the empty products page has its title and subtitle
        tap(main.findViewById(R.id.ProductsFragment), main.getString(R.string.products))
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.product_and_invoice_fragment_tab_layout)
        fun page(c: Class<*>) = tab.childFragmentManager.fragments.firstOrNull { c.isInstance(it) && it.isResumed }
        tap(tabs.getTabAt(1)!!.view, "محصولات")
        JobHarness.waitFor("the products page") { page(ProductsFragment::class.java) != null }
        val products = page(ProductsFragment::class.java)!!.requireView().findViewById<EmptyPageLayout>(R.id.empty_page_layout)
        JobHarness.waitFor("the products' empty page") { products.isShown }
        assertEquals(listOf(R.string.no_content_products_title, R.string.no_content_products_description, R.string.new_product).map(main::getString), words(products))
        assertWhereTheListWouldBe(products, page(ProductsFragment::class.java)!!.requireView().findViewById(R.id.rv))
        assertClearOfTheSides("products", products,
            listOf(R.string.no_content_products_title, R.string.no_content_products_description, R.string.new_product))

        // J25: the empty orders page says there are no orders yet above its share-catalogue button
        tap(tabs.getTabAt(2)!!.view, "سفارشات")
        JobHarness.waitFor("the orders page") { page(OrdersFragment::class.java) != null }
        val orders = (page(OrdersFragment::class.java) as OrdersFragment).binding.layOrdersFragmentEmpty
        JobHarness.waitFor("the orders' empty page") { orders.isShown }
        assertEquals(listOf(R.string.no_content_orders_title, R.string.no_content_orders_description, R.string.share_catalog).map(main::getString), words(orders))

        // J14: a product without records offers one stock entry (and its exit), not the empty page's entry on top of the page's own
        createProduct("pen").getOrThrow()
        tap(tabs.getTabAt(1)!!.view, "محصولات")
        fun rows() = page(ProductsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { rows().adapter!!.itemCount == 1 }
        val row = rows().row(0)
        assertTrue("the product's row shows pen", row.isShown && row.width > 0 && all(row).filterIsInstance<TextView>().any { it.text.contains("pen") })
        row.performClick()
        JobHarness.waitFor("the records screen") { (shown() as? ProductRecordsFragment)?.isResumed == true }
        val records = shown() as ProductRecordsFragment
        JobHarness.waitFor("the records' empty page") { records.binding.emptyPageLayout.isShown }
        val buttons = all(records.requireView()).filterIsInstance<Button>().filter { it.isShown && it.width > 0 }.map { it.text.toString() }
        assertEquals(listOf(R.string.product_record_entry, R.string.product_record_exit).map(main::getString), buttons)
        assertWhereTheListWouldBe(records.binding.emptyPageLayout, records.binding.rvProductRecord)
        assertClearOfTheSides("records", records.binding.emptyPageLayout,
            listOf(R.string.no_content_product_records_title, R.string.no_content_product_records_description))
    }
}
