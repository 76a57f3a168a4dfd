package net.galrevo.booking.jobs

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.CategoryBottomSheet
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment
import net.galrevo.booking.ui.view.fragments.product.AddProductViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** J13 on the add-product screen: unit suggestions, the category sheet's list, the sell price. */
@RunWith(RobolectricTestRunner::class)
class ScreensAddProductFieldsJobTest {
    /** The add-product screen, opened over the products tab by its destination (as the products page opens it). */
    private fun openAddProduct(): AddProductFragment {
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.addProductFragment)
        JobHarness.waitFor("the add-product screen") { (shown() as? AddProductFragment)?.isResumed == true }
        return shown() as AddProductFragment
    }

    private fun signedInWithABook() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
    }

    /** The typed name brings the AI host's units: the best one becomes the unit and the unit row's picker offers them all. */
    @Test
    fun theNameBringsTheAiHostsUnitSuggestionsIntoTheUnitPicker() {
        signedInWithABook()
        val screen = openAddProduct()
        screen.binding.listItemProductName.binding.root.performClick()
        JobHarness.waitFor("the name sheet") { (screen.childFragmentManager.findFragmentByTag("name") as? SingleLineBottomSheet)?.isResumed == true }
        val sheet = screen.childFragmentManager.findFragmentByTag("name") as SingleLineBottomSheet
        sheet.binding.input.setText("rice")
        sheet.binding.header.binding.confirmButton.performClick()

        // The stand-in scores کیلوگرم first for rice, the other units after it.
        JobHarness.waitFor("the suggested unit") { screen.binding.listItemProductUnit.binding.hint.text.toString() == "کیلوگرم" }
        screen.binding.listItemProductUnit.binding.root.performClick()
        fun picker() = screen.childFragmentManager.fragments.firstOrNull { it is BottomSheetSingleSelection && it.isResumed } as BottomSheetSingleSelection?
        JobHarness.waitFor("the unit picker") { picker() != null }
        val offered = picker()!!.binding.chipGroup.children.map { (it as Chip).text.toString() }.toList()
        assertEquals(listOf("کیلوگرم", "عدد", "لیتر", "متر", "بسته", screen.getString(R.string.other)), offered)
    }

    /** A category given to a product before is offered as a chip in the add screen's category sheet. */
    @Test
    fun theCategorySheetOffersTheCategoriesOfStoredProducts() {
        signedInWithABook()
        val vm = JobHarness.viewModel(AddProductViewModel::class.java)
        vm.name.value = "notebook"; vm.unit.value = "عدد"; vm.category.value = "stationery"
        vm.saveChanges()
        JobHarness.await(vm.saveResult)!!.getOrThrow()

        val screen = openAddProduct()
        screen.binding.listItemCategory.binding.root.performClick()
        fun sheet() = screen.childFragmentManager.findFragmentByTag("category") as CategoryBottomSheet?
        JobHarness.waitFor("the category sheet") { sheet()?.isResumed == true }
        JobHarness.waitFor("the category chips") { sheet()!!.binding.chipGroup.childCount > 0 }
        assertEquals(listOf("stationery"), sheet()!!.binding.chipGroup.children.map { (it as Chip).text.toString() }.toList())
    }

    /** The form's one price is the product's sell price: the stored product keeps it (in rials). */
    @Test
    fun theAddedProductKeepsItsSellPrice() {
        signedInWithABook()
        val vm = JobHarness.viewModel(AddProductViewModel::class.java)
        vm.name.value = "lamp"; vm.unit.value = "عدد"; vm.price.value = BigDecimal(250000)
        vm.saveChanges()
        val id = JobHarness.await(vm.saveResult)!!.getOrThrow().result.toHexString()
        val stored = runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getProduct(id) }!!
        assertEquals(250000L, stored.sellUnitPrice)
    }
}
