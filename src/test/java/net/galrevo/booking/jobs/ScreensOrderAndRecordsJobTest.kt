package net.galrevo.booking.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCompleteOrder
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetVitrineShare
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.a
import stubserver.s
import unnamed.ProductDto

/** The empty orders page's button, the complete-order screen's words, the records' chips and the products tab's title. */
@RunWith(RobolectricTestRunner::class)
class ScreensOrderAndRecordsJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Shown, with a size and the word [word]: what a user can tap. */
    private fun assertTappable(v: TextView, word: String) {
        assertTrue("'${v.text}' ${v.width}x${v.height} shown=${v.isShown}", v.isShown && v.width > 0 && v.height > 0)
        assertEquals(word, v.text.toString())
    }

    /** MainActivity on the products tab of a signed-in seller with a book, its pager at [page]. */
    private fun productsTab(page: Int): ProductAndInvoiceFragment {
        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = page
        return tab
    }

    @After
    fun close() = JobHarness.closeScreens()

    /** The empty orders page's button opens the catalogue-share sheet, which shares the seller's own link. */
    @Test
    fun theEmptyOrdersPagesButtonOpensTheCatalogueShareSheet() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val tab = productsTab(2)
        fun ordersPage() = tab.childFragmentManager.fragments.firstOrNull { it is OrdersFragment && it.isResumed } as OrdersFragment?
        JobHarness.waitFor("the empty orders page") { ordersPage()!!.binding.buttonOrfrag.isShown }
        val button = ordersPage()!!.binding.buttonOrfrag
        assertTappable(button, "ارسال کاتالوگ")
        button.performClick()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun sheet() = host.childFragmentManager.fragments.firstOrNull { it is BottomSheetVitrineShare && it.isResumed }
        JobHarness.waitFor("the share sheet") { sheet() != null }
        val view = sheet()!!.requireView()
        val link = ActivityUtils.getCatalogLink(main)
        assertEquals(link, view.findViewById<TextView>(R.id.tv_vitrine_link).text.toString())
        assertEquals("کاتالوگ محصولات خود را برای مشتری‌هایتان ارسال کنید", view.findViewById<TextView>(R.id.label_vitrine_announce).text.toString())
        val share = view.findViewById<TextView>(R.id.btn_share_vitrine)
        JobHarness.waitFor("the share button") { share.isShown && share.width > 0 }
        assertTappable(share, "ارسال کاتالوگ")
        share.performClick()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://t.me/share/url?url=$link&text=کاتالوگ محصولات", sent.data.toString())
    }

    /** The complete-order screen names its rows and its register button, which sends the order. */
    @Test
    fun theCompleteOrderScreenShowsItsWordsAndRegisters() {
        val seller = JobHarness.freshPhone("0935")
        val token = registerUser(seller)
        val tea = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)["id"].asString
        JobHarness.signIn()
        SharedPreferencesSettingFile.setBusinessAddress(JobHarness.app, "Bazaar 12")
        val catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", seller))
        fun shown() = catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the catalogue's row") { (shown() as? FragmentCatalog)?.view?.findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
        val list = shown()!!.requireView()
        list.findViewById<RecyclerView>(R.id.rv).getChildAt(0).findViewById<EditText>(R.id.edt_order_amount).setText("2")
        list.findViewById<TextView>(R.id.btn_register_catalog).performClick()

        JobHarness.waitFor("the complete-order screen") { (shown() as? FragmentCompleteOrder)?.isResumed == true }
        val screen = shown() as FragmentCompleteOrder
        JobHarness.waitFor("the order's line") { screen.binding.rvProducts.childCount == 1 }
        val b = screen.binding
        val titles = listOf(b.listItemFullName to "نام و نام خانوادگی", b.listItemPhone to "شماره موبایل", b.listItemCompanyName to "نام کسب‌وکار",
            b.listItemDeliveryAddress to "محل تحویل", b.listItemDeliveryTime to "روز تحویل", b.listItemDeliveryHour to "ساعت تحویل",
            b.listItemDescription to "توضیحات")
        for ((row: ListItem, title) in titles) {
            assertTappable(row.binding.title, title)
            assertEquals(screen.requireView().width, row.width)
        }
        assertEquals("Bazaar 12", b.listItemDeliveryAddress.binding.hint.text.toString())
        assertTrue(b.listItemDeliveryAddress.binding.hint.let { it.isShown && it.width > 0 })

        assertTappable(b.btnRegisterOrder, "ثبت سفارش")
        b.btnRegisterOrder.performClick()
        fun order() = JobHarness.srv.store.c("orders").items.values.firstOrNull { it.a("items").any { i -> i.asJsonObject.s("productId") == tea } }
        JobHarness.waitFor("the order on the stand-in") { order() != null }
    }

    /** The records screen of a product with a stock entry, opened by its row on the products page. */
    private fun openRecords(): ProductRecordsFragment {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        penWithAnEntry()
        val tab = productsTab(1)
        fun productsPage() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { productsPage() != null }
        val products = productsPage()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { products.adapter!!.itemCount == 1 }
        products.row(0).performClick()
        JobHarness.waitFor("the records screen") { (shown() as? ProductRecordsFragment)?.isResumed == true }
        return shown() as ProductRecordsFragment
    }

    /** Whether the status block's chip [label] is lit (white, as SelectableText draws the chosen one). */
    private fun lit(label: String): Boolean {
        val node = ComposeWindows.nodes(main).last { it.text() == label }
        val layout = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        return layout.single().layoutInput.style.color == Color.White
    }

    /** Taps the status block's chip [label], after checking it is drawn with a size. */
    private fun tapChip(label: String) {
        JobHarness.waitFor("the chip $label") { ComposeWindows.nodes(main).any { it.text() == label && it.size.width > 0 && it.size.height > 0 } }
        ComposeWindows.press(main, label)
    }

    /** A tapped subject or date chip is the one lit. */
    @Test
    fun theTappedChipIsTheOneLit() {
        openRecords()
        JobHarness.waitFor("the default chips lit") { lit("کل") && lit("مانده") }
        tapChip("تفکیکی")
        JobHarness.waitFor("the subject lit") { lit("تفکیکی") && !lit("مانده") }
        assertEquals(listOf(true, false), listOf(lit("کل"), lit("ماه گذشته")))
        tapChip("هفته گذشته")
        JobHarness.waitFor("the date lit") { lit("هفته گذشته") && !lit("کل") }
        assertEquals(listOf(true, false), listOf(lit("تفکیکی"), lit("فروش و سود")))
    }

    /** Up right after a new product's records open gives the products tab its own title back. */
    @Test
    fun upRightAfterOpeningTheRecordsRestoresTheTabsTitle() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val tab = productsTab(1)
        fun productsPage() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed } as ProductsFragment?
        val add = productsPage().let { JobHarness.waitFor("the products page") { productsPage() != null }; productsPage()!! }
            .requireView().findViewById<View>(R.id.empty_page_layout).findViewById<TextView>(R.id.button)
        JobHarness.waitFor("the empty page's button") { add.isShown && add.width > 0 && add.text.isNotBlank() }
        add.performClick()
        JobHarness.waitFor("the add-product screen") { (shown() as? AddProductFragment)?.isResumed == true }
        val screen = shown() as AddProductFragment
        screen.binding.listItemProductName.binding.root.performClick()
        JobHarness.waitFor("the name sheet") { (screen.childFragmentManager.findFragmentByTag("name") as? SingleLineBottomSheet)?.isResumed == true }
        val sheet = screen.childFragmentManager.findFragmentByTag("name") as SingleLineBottomSheet
        sheet.binding.input.setText("desk lamp")
        sheet.binding.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the suggested unit") { screen.viewModel.unit.value != null }
        assertTappable(screen.binding.btnCreateProduct, "ثبت محصول")
        screen.binding.btnCreateProduct.performClick()

        JobHarness.waitFor("the product's records") { (shown() as? ProductRecordsFragment)?.isResumed == true }
        val up = main.findViewById<Toolbar>(R.id.toolbar_default_on_main_activity).children.first { it is ImageButton } as ImageButton
        JobHarness.waitFor("the Up button") { up.isShown && up.width > 0 && up.drawable != null }
        // the product's row changes in Room (as the server's changes write it) just as Up is tapped: its read is on
        // its way to the screen when the tap leaves it (the main looper is not run meanwhile)
        val p = runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getProduct((shown() as ProductRecordsFragment).viewModel.getProductState().value!!.id.toHexString()) }!!
        runBlocking(Dispatchers.IO) {
            JobHarness.db.productDao().insertProducts(listOf(ProductDto(p.id, ObjectId(), false, "desk lamp 2", p.unit, p.desc, p.photo, p.showInCatalog, p.category, p.minOrderAmount, p.sellUnitPrice)))
        }
        Thread.sleep(500)
        up.performClick()
        JobHarness.waitFor("back on the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        assertEquals(main.getString(R.string.products), main.supportActionBar!!.title.toString())
    }
}
