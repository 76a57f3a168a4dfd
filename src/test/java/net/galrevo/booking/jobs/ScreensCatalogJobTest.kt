package net.galrevo.booking.jobs

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentStoreBio
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J24's screens: a seller's catalogue as a buyer opens it (ActivityCatalog, as the partner screen starts it). */
@RunWith(RobolectricTestRunner::class)
class ScreensCatalogJobTest {
    private lateinit var catalog: ActivityCatalog

    /** A seller registered with the stand-in, with [product] shown in their catalogue; returns their phone. */
    private fun sellerWith(product: String): String {
        val seller = JobHarness.freshPhone("0935")
        val token = registerUser(seller)
        // a seller who named their business but not themselves
        JobHarness.call("PATCH", "users/my-profile", """{"businessTitle":"Nikan Paper"}""", token)
        JobHarness.call("POST", "vitrine/product", """{"name":"$product","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)
        JobHarness.call("POST", "vitrine/product", """{"name":"hidden","unit":"kg","showInCatalog":false}""", token)
        return seller
    }

    /** ActivityCatalog with the extras ActivityCatalog.start gives it. */
    private fun openCatalog(sellerPhone: String) {
        val intent = Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", sellerPhone)
        catalog = Robolectric.buildActivity(ActivityCatalog::class.java, intent).setup().get()
    }

    private fun shown(): Fragment? =
        catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment

    private fun rowNames(screen: Fragment): List<String> {
        val rv = screen.requireView().findViewById<RecyclerView>(R.id.rv)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_product_name).text.toString() }
    }

    /** J24: the buyer sees the seller's catalogue product as a row (the hidden one stays out). */
    @Test
    fun theCatalogueShowsTheSellersProduct() {
        val seller = sellerWith("tea")
        JobHarness.signIn()
        openCatalog(seller)
        JobHarness.waitFor("the catalogue screen") { (shown() as? FragmentCatalog)?.isResumed == true }
        val screen = shown()!!
        JobHarness.waitFor("the product's row") { rowNames(screen).isNotEmpty() }
        assertEquals(listOf("tea"), rowNames(screen))
        JobHarness.waitFor("the seller's title") { catalog.supportActionBar!!.title.toString() == "کاتالوگ Nikan Paper" } // posted after the rows
    }

    /** The catalogue's info item (a buyer's) opens the store's about page, the graph's fragment_bio. */
    @Test
    fun theInfoItemOpensTheStoresAboutPage() {
        val seller = sellerWith("tea")
        JobHarness.signIn()
        openCatalog(seller)
        JobHarness.waitFor("the catalogue's info item") { catalog.binding.toolbar.menu.findItem(R.id.action_info)?.isVisible == true }
        // a buyer's catalogue also offers the call item
        assertEquals(true, catalog.binding.toolbar.menu.findItem(R.id.action_call).isVisible)
        shadowOf(catalog).clickMenuItem(R.id.action_info)
        JobHarness.waitFor("the store's about page") { (shown() as? FragmentStoreBio)?.isResumed == true }
        assertEquals(R.id.fragment_bio, androidx.navigation.Navigation.findNavController(catalog, R.id.nav_host_fragment_catalog).currentDestination!!.id)
    }
}
