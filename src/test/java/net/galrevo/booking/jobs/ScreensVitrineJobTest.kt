package net.galrevo.booking.jobs

import android.content.Intent
import android.widget.CheckBox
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

/** J24 as the stand-in now answers: a bookmarked product's box, and the store's about page filled from the seller's profile. */
@RunWith(RobolectricTestRunner::class)
class ScreensVitrineJobTest {
    private lateinit var catalog: ActivityCatalog

    private fun shown(): Fragment? =
        catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment

    /** A buyer who bookmarked the seller's tea opens the catalogue: the box is checked; the info item's about page shows the seller's bio under their shop's name. */
    @Test
    fun theCatalogueShowsTheBookmarkAndTheStoresAboutPage() {
        val seller = JobHarness.freshPhone("0935")
        val shop = "Tea House ${(1000..9999).random()}"
        val sellerToken = registerUser(seller)
        JobHarness.call("PATCH", "users/my-profile", """{"businessTitle":"$shop","bio":[{"text":"fresh tea daily","createdAt":"2024-01-02T10:00:00.000Z"}]}""", sellerToken)
        val tea = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", sellerToken)["id"].asString
        val buyerToken = JobHarness.signIn()
        JobHarness.call("PUT", "vitrine/products/$tea/bookmark", "{}", buyerToken)

        catalog = Robolectric.buildActivity(ActivityCatalog::class.java,
            Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", seller)).setup().get()
        JobHarness.waitFor("the catalogue screen") { (shown() as? FragmentCatalog)?.isResumed == true }
        val rows = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { rows.childCount == 1 }
        assertEquals(true, rows.getChildAt(0).findViewById<CheckBox>(R.id.cb_bookmark).isChecked)

        JobHarness.waitFor("the catalogue's info item") { catalog.binding.toolbar.menu.findItem(R.id.action_info)?.isVisible == true }
        shadowOf(catalog).clickMenuItem(R.id.action_info)
        JobHarness.waitFor("the store's about page") { (shown() as? FragmentStoreBio)?.isResumed == true }
        val bio = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_store_bio)
        JobHarness.waitFor("the seller's bio") { bio.adapter!!.itemCount == 1 }
        assertEquals("fresh tea daily", bio.row(0).findViewById<TextView>(R.id.tv_text).text.toString())
        assertEquals("درباره $shop", catalog.supportActionBar!!.title)
    }
}
