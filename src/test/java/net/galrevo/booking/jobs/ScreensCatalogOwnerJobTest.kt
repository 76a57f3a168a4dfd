package net.galrevo.booking.jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct
import net.galrevo.booking.ui.view.fragments.product.AddProductViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** J13/J26: the owner's own catalogue (ActivityCatalog with their phone): a product deleted from it, and the shop link it copies. */
@RunWith(RobolectricTestRunner::class)
class ScreensCatalogOwnerJobTest {
    private lateinit var catalog: ActivityCatalog

    private fun shown(): Fragment? =
        catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment

    /** Signs a new owner in with a book and a catalogue product named [name]; opens their catalogue once the product's row shows. */
    private fun ownersCatalogue(name: String): Pair<String, View> {
        val phone = JobHarness.freshPhone("0912")
        JobHarness.signIn(phone)
        SharedPreferencesSettingFile.setPhone(JobHarness.app, phone)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val add = JobHarness.viewModel(AddProductViewModel::class.java)
        add.name.value = name; add.unit.value = "عدد"; add.price.value = BigDecimal(250000)
        add.saveChanges()
        JobHarness.await(add.saveResult)!!.getOrThrow()
        catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", phone))
        JobHarness.waitFor("the owner's catalogue") { (shown() as? FragmentCatalog)?.isResumed == true }
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        fun row() = (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_product_name)?.text?.toString() == name }
        JobHarness.waitFor("the product's row") { row() != null }
        return phone to row()!!
    }

    /** The owner opens a product from the catalogue and deletes it (long press, the archive sheet's button): the stand-in marks it
     *  deleted and the screen goes on to the archived products list, which holds it. */
    @Test
    fun aProductDeletedFromTheCatalogueLandsOnTheArchivedList() {
        try {
            val name = "lamp " + (100000..999999).random()
            ownersCatalogue(name).second.performClick()
            JobHarness.waitFor("the product's screen") { (shown() as? ProductDetailsFragment)?.isResumed == true }
            val screen = shown() as ProductDetailsFragment
            JobHarness.waitFor("the product's name") { screen.binding.listItemProductName.binding.hint.text.toString() == name }
            screen.binding.actionItemProductDelete.performLongClick()
            fun sheet() = screen.childFragmentManager.fragments.filterIsInstance<BottomSheetAskArchiveProduct>().firstOrNull()
            JobHarness.waitFor("the archive sheet") { sheet()?.isResumed == true }
            sheet()!!.requireView().findViewById<View>(R.id.btn_action).performClick()

            JobHarness.waitFor("the archived products list") { (shown() as? ProductsArchivedFragment)?.isResumed == true }
            assertEquals(true, JobHarness.srv.store.c("products").items.values.single { it.s("name") == name }.get("deleted").asBoolean)
            val count = shown()!!.requireView().findViewById<TextView>(R.id.tv_item_count_in_filters)
            JobHarness.waitFor("the archived product counted") { count.text.toString() == "1 محصول" }
        } finally {
            JobHarness.closeScreens()
        }
    }

    /** The config's vitrineLink, fetched as MainActivity fetches it, is the base of the link the catalogue's copy button copies. */
    @Test
    fun theCopiedShopLinkTakesTheConfigsVitrineLink() {
        val default = JobHarness.srv.config["android.json"]!!.asJsonObject.get("vitrineLink")
        val base = "https://shop.example/v" + (1000..9999).random() + "/"
        JobHarness.srv.config["android.json"]!!.asJsonObject.add("vitrineLink", JsonPrimitive(base))
        try {
            val (phone, _) = ownersCatalogue("cup " + (100000..999999).random())
            JobHarness.viewModel(GalrevoViewModel::class.java).getRemoteConfig()
            JobHarness.waitFor("the config stored") { SharedPreferencesSettingFile.getVitrineLink() == base }
            val copy = shown()!!.requireView().findViewById<View>(R.id.btn_copy_link)
            JobHarness.waitFor("the owner's buttons") { copy.isShown }
            copy.performClick()
            val clipboard = catalog.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(base + phone, clipboard.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            JobHarness.srv.config["android.json"]!!.asJsonObject.add("vitrineLink", default)
            JobHarness.closeScreens()
        }
    }
}
