package net.galrevo.booking.jobs

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.fragments.product.AddProductViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import java.math.BigDecimal

/** J13: a product edited on its details screen, opened by the owner's tap in their own catalogue. */
@RunWith(RobolectricTestRunner::class)
class ScreensProductEditJobTest {
    private lateinit var catalog: ActivityCatalog

    private fun shown(): Fragment? =
        catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment

    /** Opens [row]'s one-line sheet, types [text] and confirms it. */
    private fun fill(screen: ProductDetailsFragment, row: ListItem, tag: String, text: String) {
        row.binding.root.performClick()
        JobHarness.waitFor("the $tag sheet") { (screen.childFragmentManager.findFragmentByTag(tag) as? SingleLineBottomSheet)?.isResumed == true }
        val sheet = screen.childFragmentManager.findFragmentByTag(tag) as SingleLineBottomSheet
        sheet.binding.input.setText(text)
        sheet.binding.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the $tag sheet to close") { screen.childFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun aProductEditedOnItsScreenIsSavedOnTheServerAndInRoom() {
        val phone = JobHarness.freshPhone("0912")
        JobHarness.signIn(phone)
        SharedPreferencesSettingFile.setPhone(JobHarness.app, phone)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val name = "pen " + (100000..999999).random()
        // The product as the add-product screen saves it (shown in the catalogue, 25,000 toman).
        val add = JobHarness.viewModel(AddProductViewModel::class.java)
        add.name.value = name; add.unit.value = "عدد"; add.price.value = BigDecimal(250000)
        add.saveChanges()
        JobHarness.await(add.saveResult)!!.getOrThrow()
        val id = JobHarness.srv.store.c("products").items.values.single { it.s("name") == name }.s("id")!!

        // The owner's own catalogue (ActivityCatalog with their phone); tapping the product opens its screen.
        val intent = Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", phone)
        catalog = JobHarness.activity(ActivityCatalog::class.java, intent)
        JobHarness.waitFor("the owner's catalogue") { (shown() as? FragmentCatalog)?.isResumed == true }
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        fun row() = (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_product_name)?.text?.toString() == name }
        JobHarness.waitFor("the product's row") { row() != null }
        row()!!.performClick()
        JobHarness.waitFor("the product's screen") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        val screen = shown() as ProductDetailsFragment
        JobHarness.waitFor("the product's name") { screen.binding.listItemProductName.binding.hint.text.toString() == name }

        fill(screen, screen.binding.listItemProductName, "name", "$name blue")
        fill(screen, screen.binding.listItemRetailPrice, "retail_sell_price", "30000")
        JobHarness.waitFor("the save button") { screen.binding.btnCreateProduct.isShown }
        screen.binding.btnCreateProduct.performClick()

        fun inRoom() = runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getProduct(id) }!!
        JobHarness.waitFor("the edit in Room") { inRoom().name == "$name blue" }
        val onServer = JobHarness.srv.store.c("products")[id]!!
        // The price is typed in toman and stored in rials, on the server and in Room.
        assertEquals("$name blue" to 300000L, onServer.s("name") to onServer.s("unitPrice")?.toLong())
        assertEquals(300000L, inRoom().sellUnitPrice)
        JobHarness.closeScreens()
    }
}
