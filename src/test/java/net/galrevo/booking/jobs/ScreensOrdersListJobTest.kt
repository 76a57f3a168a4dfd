package net.galrevo.booking.jobs

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.CatalogViewModel
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCompleteOrder
import net.galrevo.booking.ui.order.FragmentOrdersList
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList
import net.galrevo.booking.ui.view.activities.MainActivity
import unnamed.OrderStatus
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.a
import stubserver.s

/** J24/J25: a visitor's order from a seller's catalogue, completed on the catalogue graph's order screen; the seller's orders list. */
@RunWith(RobolectricTestRunner::class)
class ScreensOrdersListJobTest {
    private fun shown(catalog: ActivityCatalog): Fragment? =
        catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment

    /** The catalogue's order button opens the complete-order screen with the amounts entered; its button sends the order to the seller. */
    @Test
    fun aVisitorCompletesAnOrderFromTheCatalogue() {
        val seller = JobHarness.freshPhone("0935")
        val token = registerUser(seller)
        val tea = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)["id"].asString
        JobHarness.signIn()
        SharedPreferencesSettingFile.setBusinessAddress(JobHarness.app, "Bazaar 12")
        val catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", seller))
        JobHarness.waitFor("the catalogue's row") { (shown(catalog) as? FragmentCatalog)?.view?.findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
        val list = shown(catalog)!!.requireView()
        list.findViewById<RecyclerView>(R.id.rv).getChildAt(0).findViewById<EditText>(R.id.edt_order_amount).setText("2")
        list.findViewById<TextView>(R.id.btn_register_catalog).performClick()

        JobHarness.waitFor("the complete-order screen") { (shown(catalog) as? FragmentCompleteOrder)?.isResumed == true }
        val screen = shown(catalog) as FragmentCompleteOrder
        // the screen's view model is the catalogue's (the activity's, from the component) and its dialog helper is injected
        assertSame(ViewModelProvider(catalog)[CatalogViewModel::class.java], screen.viewModel)
        screen.promptHelper
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.rv_products)
        JobHarness.waitFor("the order's line") { rows.childCount == 1 }
        assertEquals("tea", rows.getChildAt(0).findViewById<TextView>(R.id.tv_product_name).text.toString())
        // 2 kg at 900,000 rials: 180,000 toman
        assertEquals("جمع اقلام 180,000 تومان", screen.binding.tvPrice.text.toString())

        screen.binding.btnRegisterOrder.performClick()
        fun order() = JobHarness.srv.store.c("orders").items.values.firstOrNull { it.a("items").any { i -> i.asJsonObject.s("productId") == tea } }
        JobHarness.waitFor("the order on the stand-in") { order() != null }
        assertEquals("2", order()!!.a("items").single().asJsonObject.s("amount"))
        JobHarness.closeScreens()
    }

    /** The orders list (nothing in the app opens it; hosted in MainActivity) shows the seller's order from the stand-in. */
    @Test
    fun theOrdersListShowsTheSellersOrders() {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        orderFrom(seller, token, "by noon")
        val main = JobHarness.activity(MainActivity::class.java)
        val screen = FragmentOrdersList()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertSame(ViewModelProvider(screen)[ViewModelOrdersList::class.java], screen.viewModel)
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.rv)
        val header = screen.requireView().findViewById<TextView>(R.id.tv_header)
        // the count is posted after the page
        JobHarness.waitFor("the order's row and the count") { rows.childCount == 1 && header.text.toString() == "1 " + main.getString(R.string.order) }
        assertEquals(OrderStatus.PENDING.title, rows.getChildAt(0).findViewById<TextView>(R.id.tv_badge).text.toString())
        assertEquals("1 " + main.getString(R.string.order), header.text.toString())
        JobHarness.closeScreens()
    }

    /** A visitor sees the catalogue's order button, with its word, and it opens the complete-order screen. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aVisitorSeesTheOrderButton() {
        val seller = JobHarness.freshPhone("0935")
        val token = registerUser(seller)
        JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)
        JobHarness.signIn()
        val catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", seller))
        JobHarness.waitFor("the catalogue's row") { (shown(catalog) as? FragmentCatalog)?.view?.findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
        val list = shown(catalog)!!.requireView()
        list.findViewById<RecyclerView>(R.id.rv).getChildAt(0).findViewById<EditText>(R.id.edt_order_amount).setText("1")
        val order = list.findViewById<TextView>(R.id.btn_register_catalog)
        JobHarness.waitFor("the order button shown") { order.isShown && order.width > 0 }
        assertEquals(JobHarness.app.getString(R.string.catalog_register_order), order.text.toString())
        order.performClick()
        JobHarness.waitFor("the complete-order screen") { (shown(catalog) as? FragmentCompleteOrder)?.isResumed == true }
        JobHarness.closeScreens()
    }

    /** A category chip listed after a product without a category shows that category's products only. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aCategoryAfterAnUncategorisedProductFiltersToItsProducts() {
        val seller = JobHarness.freshPhone("0935")
        val token = registerUser(seller)
        JobHarness.call("POST", "vitrine/product", """{"name":"bread","unit":"kg","unitPrice":1000,"showInCatalog":true}""", token)
        JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":1000,"showInCatalog":true,"categoryName":"drinks"}""", token)
        JobHarness.call("POST", "vitrine/product", """{"name":"cheese","unit":"kg","unitPrice":1000,"showInCatalog":true,"categoryName":"dairy"}""", token)
        JobHarness.signIn()
        val catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", seller))
        JobHarness.waitFor("the catalogue's rows") { (shown(catalog) as? FragmentCatalog)?.view?.findViewById<RecyclerView>(R.id.rv)?.childCount == 3 }
        val list = shown(catalog)!!.requireView()
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        val chips = list.findViewById<ChipGroup>(R.id.cg_categories)
        for (name in listOf("drinks", "dairy")) {
            val chip = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.text.toString() == name }
            JobHarness.waitFor("the $name chip shown") { chip.isShown && chip.width > 0 }
            chip.performClick()
            val product = if (name == "drinks") "tea" else "cheese"
            JobHarness.waitFor("only $product listed") {
                rows.childCount == 1 && rows.getChildAt(0).findViewById<TextView>(R.id.tv_product_name).text.toString() == product
            }
        }
        JobHarness.closeScreens()
    }
}
