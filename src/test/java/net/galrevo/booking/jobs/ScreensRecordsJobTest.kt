package net.galrevo.booking.jobs

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.math.BigDecimal
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.product.ResultResponse
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ProductEntity
import unnamed.ProductRecord
import unnamed.ProductRecordWithBill
import unnamed.RecordListAdapter
import unnamed.SavedRecordEvent
import unnamed.SetCountIntent
import unnamed.SetProductIntent
import unnamed.SetUnitPriceIntent

/** A product "pen" with one stock entry made through the enter-product view model; its id. */
internal fun penWithAnEntry(): String {
    val id = (createProduct("pen").getOrThrow() as ResultResponse<*>).result.toString()
    val enter = JobHarness.viewModel(EnterProductViewModel::class.java)
    val events = java.util.Collections.synchronizedList(mutableListOf<Any>())
    CoroutineScope(Dispatchers.IO).launch { enter.events.collect { events += it } }
    enter.reduce(SetProductIntent(id, "pen")); enter.reduce(SetUnitPriceIntent(BigDecimal(10))); enter.reduce(SetCountIntent(2000))
    enter.submitEnterRecord()
    JobHarness.waitFor("the entry") { events.any { it is SavedRecordEvent } }
    return id
}

/** J14: a product's stock records screen, opened from the products page's row inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensRecordsJobTest {
    /**
     * Stock entered through the enter-product view model is the row of the product's records; tapping it opens the record's sheet.
     * The entry/exit buttons, the count, the report's word and the row's lines keep the app's 16dp from the screen's sides.
     */
    @Test
    @Config(qualifiers = "w360dp-h1000dp") // 360dp wide; taller than 740dp, as the status block above the list is taller with the tests' text sizes and would leave the list no room
    fun theRecordsScreenListsAStockEntryAndItsRowOpensTheDetailSheet() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val id = penWithAnEntry()

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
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
        val records = shown() as ProductRecordsFragment
        val list = records.requireView().findViewById<RecyclerView>(R.id.rv_product_record)
        JobHarness.waitFor("the entry's row") { list.adapter!!.itemCount == 1 }
        val row = list.row(0)
        assertEquals("عدد ورود به انبار", row.findViewById<TextView>(R.id.tv_record_unit).text.toString())
        assertEquals("10", row.findViewById<TextView>(R.id.tv_record_amount).text.toString())

        val page = records.requireView()
        val count = page.findViewById<TextView>(R.id.tv_record_count)
        list.requestLayout() // drawn again in the window, not at the 1080px laid out above
        JobHarness.waitFor("the row and the count drawn") {
            list.width == main.window.decorView.width && row.isShown && count.isShown && count.text.toString() == "1 رکورد"
        }
        val lines = (row as ViewGroup).descendants.filterIsInstance<TextView>().filter { it.isShown && it.width > 0 }.toList()
        assertEquals("the row's lines", listOf("امروز", "10", "عدد ورود به انبار", "فی 2,000 تومان"), lines.map { it.text.toString() })
        val words = listOf(page.findViewById<TextView>(R.id.btn_product_record_green_entry), page.findViewById(R.id.btn_product_record_red_exit),
            count, page.findViewById(R.id.tv_download_report))
        assertEquals(listOf("ورود کالا", "خروج کالا", "1 رکورد", "دانلود گزارش"), words.filter { it.isShown && it.width > 0 }.map { it.text.toString() })
        assertClearOfTheWindowSides("records", main.window.decorView, words + lines)

        row.performClick()
        fun sheet() = records.childFragmentManager.fragments.firstOrNull { it is BottomSheetViewProductRecordDetail && it.isResumed } as BottomSheetViewProductRecordDetail?
        JobHarness.waitFor("the record's sheet") { sheet() != null }
        assertEquals("pen", sheet()!!.binding.tvRecordName.text.toString())
    }

    /** The status block's balance summary counts the entry: entered quantity, nothing exited, the stock left. */
    @Test
    fun theBalanceSummaryCountsTheEnteredStock() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val id = penWithAnEntry()
        val records = JobHarness.viewModel(ProductRecordsViewModel::class.java)
        runBlocking { records.setProductId(id).join() }
        records.loadProductSummary()
        JobHarness.waitFor("the summary") { records.getProductSummary().value != null }
        val summary = records.getProductSummary().value!!
        assertEquals("10 10 0", listOf(summary.netQuantity, summary.totalEntryQuantity, summary.totalExitQuantity).joinToString(" ") { it.stripTrailingZeros().toPlainString() })
        assertEquals(0L, summary.totalExitPrice)
    }

    /** A record whose amount is zero binds like any other: no share of its discount, so the row shows the unit price. */
    @Test
    fun aZeroAmountRecordsRowShowsItsUnitPrice() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        val adapter = RecordListAdapter(RecordListAdapter.DIFF_CALLBACK)
        adapter.product = ProductEntity(ObjectId(), ObjectId(), false, "pen", "عدد", null, null, false, null, null, null)
        val record = ProductRecord(ObjectId(), ObjectId(), false, false, 20000, BigDecimal.ZERO, null, ObjectId(), null, "2026-01-01T10:00:00.000Z", null, 0, 500, null)
        adapter.submitData(main.lifecycle, PagingData.from(listOf(ProductRecordWithBill(record, null, null, null, null, null))))
        JobHarness.waitFor("the record") { adapter.itemCount == 1 }
        val holder = adapter.onCreateViewHolder(RecyclerView(main).apply { layoutManager = LinearLayoutManager(main) }, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("فی باتخفیف: 2,000 تومان", holder.itemView.findViewById<TextView>(R.id.tv_record_unit_price).text.toString())
    }
}

