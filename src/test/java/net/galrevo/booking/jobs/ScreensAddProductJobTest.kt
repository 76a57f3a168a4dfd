package net.galrevo.booking.jobs

import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import org.robolectric.fakes.RoboMenuItem
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.s

/** J13: adding a product on its own screen, opened from the products page's empty-page button. */
@RunWith(RobolectricTestRunner::class)
class ScreensAddProductJobTest {
    private lateinit var products: ProductsFragment
    private lateinit var main: MainActivity

    /** The products tab with no products; its empty page's add button (the app's own listener) opens the add screen. */
    private fun openAddProduct(): AddProductFragment {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 1
        JobHarness.waitFor("the products page") { tab.childFragmentManager.fragments.any { it is ProductsFragment && it.isResumed } }
        products = tab.childFragmentManager.fragments.first { it is ProductsFragment } as ProductsFragment
        val button = products.requireView().findViewById<View>(R.id.empty_page_layout).findViewById<View>(R.id.button)
        JobHarness.waitFor("the empty page's button") { button.isShown }
        button.performClick()
        JobHarness.waitFor("the add-product screen") { (shown() as? AddProductFragment)?.isResumed == true }
        return shown() as AddProductFragment
    }

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Opens [row]'s one-line sheet, types [text] and confirms it. */
    private fun fill(screen: Fragment, row: ListItem, tag: String, text: String) {
        row.binding.root.performClick()
        JobHarness.waitFor("the $tag sheet") { (screen.childFragmentManager.findFragmentByTag(tag) as? SingleLineBottomSheet)?.isResumed == true }
        val sheet = screen.childFragmentManager.findFragmentByTag(tag) as SingleLineBottomSheet
        sheet.binding.input.setText(text)
        sheet.binding.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the $tag sheet to close") { screen.childFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun aProductAddedOnTheAddScreenIsStoredAndListed() {
        val screen = openAddProduct()
        fill(screen, screen.binding.listItemProductName, "name", "fountain pen")
        // The name brings the AI host's units and the first becomes the unit (the stand-in's for a pen: عدد).
        JobHarness.waitFor("the suggested unit") { screen.viewModel.unit.value == "عدد" }
        fill(screen, screen.binding.listItemRetailPrice, "retail_sell_price", "25000")
        assertEquals("25,000 تومان", screen.binding.listItemRetailPrice.binding.hint.text.toString())
        screen.binding.btnCreateProduct.performClick()

        // The saved screen then opens the product's records (records_fragment); only the stored
        // product is looked at here, so the main looper is left alone while the save runs.
        val until = System.currentTimeMillis() + 20_000
        while (runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getAllProductsCount() } == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(50)
        }
        val stored = JobHarness.srv.store.c("products").items.values.single { it.s("name") == "fountain pen" }.s("id")!!
        val product = runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getProduct(stored) }!!
        assertEquals("fountain pen" to "عدد", product.name to product.unit)
        // The price is typed in toman and sent in rials.
        assertEquals(250000L, JobHarness.srv.store.c("products")[stored]!!.s("unitPrice")?.toLong())
        assertEquals(1L, runBlocking { products.viewModel.getFilteredListCount().first() })

        // The records screen that opened: its edit item opens the product's details screen; Back
        // returns to the records, and Back again leaves them for the products tab (not the add screen).
        JobHarness.waitFor("the product's records") { (shown() as? ProductRecordsFragment)?.let { it.isResumed && it.viewModel.getProductState().value != null } == true }
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.menu_item_edit_product_in_product_record_fragment))
        JobHarness.waitFor("the product's details") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        JobHarness.waitFor("its name") { (shown() as ProductDetailsFragment).binding.listItemProductName.binding.hint.text.toString() == "fountain pen" }
        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("back on the records") { (shown() as? ProductRecordsFragment)?.isResumed == true }
        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("back on the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        // The product's row, its records' edit item, and the details' archive (long press, the sheet's button) land on the archived list.
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 1
        fun page() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { page() != null }
        val rows = page()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { rows.adapter!!.itemCount == 1 }
        rows.row(0).performClick()
        JobHarness.waitFor("the product's records again") { (shown() as? ProductRecordsFragment)?.let { it.isResumed && it.viewModel.getProductState().value != null } == true }
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.menu_item_edit_product_in_product_record_fragment))
        JobHarness.waitFor("the product's details again") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        val details = shown() as ProductDetailsFragment
        details.binding.actionItemProductDelete.performLongClick()
        fun sheet() = details.childFragmentManager.fragments.filterIsInstance<BottomSheetAskArchiveProduct>().firstOrNull()
        JobHarness.waitFor("the archive sheet") { sheet()?.isResumed == true }
        sheet()!!.requireView().findViewById<View>(R.id.btn_action).performClick()
        JobHarness.waitFor("the archived products list") { (shown() as? ProductsArchivedFragment)?.isResumed == true }
        JobHarness.closeScreens()
    }

    /** J13: the records the saved product opens, their edit item, a rename saved on the details: back on the records, the title reads the new name. */
    @Test
    fun theRecordsTitleReadsTheNameGivenOnTheDetails() {
        val screen = openAddProduct()
        fill(screen, screen.binding.listItemProductName, "name", "walnut tray")
        JobHarness.waitFor("the suggested unit") { screen.viewModel.unit.value != null }
        fill(screen, screen.binding.listItemRetailPrice, "retail_sell_price", "25000")
        screen.binding.btnCreateProduct.performClick()
        JobHarness.waitFor("the product's records") { (shown() as? ProductRecordsFragment)?.let { it.isResumed && it.viewModel.getProductState().value != null } == true }
        assertEquals("walnut tray", main.supportActionBar!!.title.toString())
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.menu_item_edit_product_in_product_record_fragment))
        JobHarness.waitFor("the product's details") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        val details = shown() as ProductDetailsFragment
        JobHarness.waitFor("its name") { details.binding.listItemProductName.binding.hint.text.toString() == "walnut tray" }
        fill(details, details.binding.listItemProductName, "name", "walnut serving tray")
        JobHarness.waitFor("the save button") { details.binding.btnCreateProduct.isShown }
        details.binding.btnCreateProduct.performClick()
        JobHarness.waitFor("the renamed product on the records") { (shown() as? ProductRecordsFragment)?.viewModel?.getProductState()?.value?.name == "walnut serving tray" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("walnut serving tray", main.supportActionBar!!.title.toString())
        JobHarness.closeScreens()
    }

    /** The form's rule: without a name nothing is sent, and the name row says why. */
    @Test
    fun aProductWithoutANameIsNotSaved() {
        val screen = openAddProduct()
        screen.binding.btnCreateProduct.performClick()
        JobHarness.waitFor("the name's error") { screen.binding.listItemProductName.binding.error.isShown }
        assertEquals("لطفا نام محصول را وارد کنید", screen.binding.listItemProductName.binding.error.text.toString())
        assertEquals(0, runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getAllProductsCount() })
    }
}
