package net.galrevo.booking.jobs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.MaterialDatePicker
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBillList
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBooks
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.BookWithPartnersCount
import unnamed.MainActivityCallbacks
import unnamed.SuccessResult
import org.robolectric.RobolectricTestRunner

/** A filter sheet's chips are chosen by taps and its shown confirm changes the list's rows. */
@RunWith(RobolectricTestRunner::class)
class ScreensFilterChipsJobTest {
    private lateinit var main: MainActivity

    @After
    fun close() = JobHarness.closeScreens()

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Taps [v] once it is drawn, with a size and a word. */
    private fun tap(v: TextView) {
        JobHarness.waitFor("'${v.text}' shown") { v.isShown && v.width > 0 && v.height > 0 && v.text.isNotBlank() }
        v.performClick()
    }

    private fun ChipGroup.chip(title: String) = children.map { it as Chip }.single { it.text == title }

    /**
     * In the sheet under [header]: the default sort chip shows checked, a tap on [filter] checks it, and the header's
     * shown confirm applies the choice.
     */
    private fun choose(header: BottomSheetHeader, filters: ChipGroup, sorts: ChipGroup, filter: String) {
        assertEquals("مرتب‌سازی و فیلتر", header.binding.titleText.text.toString())
        assertTrue("the default sort shows checked", sorts.chip("جدیدترین").isChecked)
        val chip = filters.chip(filter)
        tap(chip)
        assertTrue("'$filter' checked", chip.isChecked)
        tap(header.binding.confirmButton)
    }

    /** J6/J7: on the books tab, "settled" keeps the partner without a balance. */
    @Test
    fun theBooksTabsFilterKeepsTheSettledPartner() {
        JobHarness.signIn()
        val shop = newBook("shop")
        initialBalance(newPartner(shop, "Ali"), 5000)
        newPartner(shop, "Reza")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        val partners = main.findViewById<RecyclerView>(R.id.rv_partners_recycler_view)
        JobHarness.waitFor("both partners' rows") { partners.childCount == 2 }
        val books = shown()!!.childFragmentManager.fragments.single { it is BooksFragment } as BooksFragment
        books.binding.layoutFilterSortSearch.btnFilter.let { JobHarness.waitFor("the filter button") { it.isShown && it.width > 0 && it.drawable != null }; it.performClick() }
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<BottomSheetFiltersBooks>().singleOrNull { it.isResumed } }
        JobHarness.waitFor("the filter sheet") { sheet() != null }
        sheet()!!.binding.run { choose(bottomsheetheaderFilterAndSort, cgFilter, cgSort, "تسویه") }
        JobHarness.waitFor("only the settled partner's row") { partners.childCount == 1 }
        assertEquals(listOf("Reza"), books.listAdapter.currentList.map { it.name })
        // the chosen filter stands above the list as a chip whose close icon removes it
        JobHarness.waitFor("the settled chip") { books.binding.layoutFilterSortSearch.chipGroupFilters.chip("تسویه").run { isShown && isCloseIconVisible } }
    }

    /** J8: in the partner ledger, "you gave" keeps the bill given to the partner. */
    @Test
    fun theLedgersFilterKeepsTheGivenBill() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val ali = newPartner(shop, "Ali")
        initialBalance(ali, 7000)
        initialBalance(ali, -2000)
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        val partners = main.findViewById<RecyclerView>(R.id.rv_partners_recycler_view)
        JobHarness.waitFor("the partner's row") { partners.childCount == 1 }
        partners.getChildAt(0).performClick()
        JobHarness.waitFor("the ledger") { (shown() as? CustomerFragment)?.isResumed == true }
        val ledger = shown() as CustomerFragment
        val bills = ledger.binding.recyclerView
        JobHarness.waitFor("both bills' rows") { bills.childCount == 2 }
        ledger.binding.layoutFilterAndSort.ivFilter.let { JobHarness.waitFor("the filter button") { it.isShown && it.width > 0 && it.drawable != null }; it.performClick() }
        val sheet = { ledger.childFragmentManager.fragments.filterIsInstance<BottomSheetFiltersCustomers>().singleOrNull { it.isResumed } }
        JobHarness.waitFor("the filter sheet") { sheet() != null }
        sheet()!!.binding.run { choose(bottomsheetheaderFilterAndSort, cgFilter, cgSort, "دادید") }
        JobHarness.waitFor("only the given bill's row") { bills.childCount == 1 }
        assertEquals("200", bills.getChildAt(0).findViewById<TextView>(R.id.tv_red_bill_credit).text.toString())
    }

    /** J6: in an archived book's screen, "settled" keeps the partner without a balance. */
    @Test
    fun theArchivedBooksFilterKeepsTheSettledPartner() {
        JobHarness.signIn()
        val shop = newBook("shop")
        initialBalance(newPartner(shop, "Ali"), 5000)
        newPartner(shop, "Reza")
        val archive = JobHarness.viewModel(BookViewModelFactory::class.java)
        archive.setBookIdAndCurrentBookName(shop.bookId.toHexString())
        JobHarness.waitFor("the book loaded") { archive.bookState.value.bookName == "shop" }
        archive.deleteBook()
        JobHarness.await(archive.uiState) { it is SuccessResult }
        main = JobHarness.activity(MainActivity::class.java)
        // the book chooser's listener, told that an archived book was picked
        MainActivityCallbacks(main).onBookSelected(BookWithPartnersCount(shop.bookId, "shop", 2), true)
        JobHarness.waitFor("the archived book screen") { (shown() as? BookArchivedFragment)?.isResumed == true }
        val archived = shown() as BookArchivedFragment
        JobHarness.waitFor("both partners") { archived.listAdapter.currentList.size == 2 }
        archived.binding.layoutFilterSortSearch.btnFilter.let { JobHarness.waitFor("the filter button") { it.isShown && it.width > 0 && it.drawable != null }; it.performClick() }
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<BottomSheetFiltersBooks>().singleOrNull { it.isResumed } }
        JobHarness.waitFor("the filter sheet") { sheet() != null }
        sheet()!!.binding.run { choose(bottomsheetheaderFilterAndSort, cgFilter, cgSort, "تسویه") }
        JobHarness.waitFor("only the settled partner") { archived.listAdapter.currentList.size == 1 }
        assertEquals(listOf("Reza"), archived.listAdapter.currentList.map { it.name })
    }

    /** J9: on the bills tab, a month's range and then the custom range tapped with its picker cancelled applies no range. */
    @Test
    fun theBillsTabsCustomRangeLeftUnpickedAppliesNoRange() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        val home = shown()!!
        home.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        var bills: Fragment? = null
        JobHarness.waitFor("the bills tab") { bills = home.childFragmentManager.fragments.firstOrNull { it is BillsListFragment && it.isResumed }; bills != null }
        val active = bills!!.requireView().findViewById<ChipGroup>(R.id.cg_active_filter_and_sort)
        val sheet = { bills!!.childFragmentManager.fragments.filterIsInstance<BottomSheetFiltersBillList>().singleOrNull { it.isResumed } }
        fun openSheet() {
            bills!!.requireView().findViewById<ImageView>(R.id.imgFilter).let { JobHarness.waitFor("the filter button") { it.isShown && it.width > 0 && it.drawable != null }; it.performClick() }
            JobHarness.waitFor("the filter sheet") { sheet() != null }
        }
        openSheet()
        sheet()!!.binding.run { tap(cgDateRange.chip("ماه اخیر")); tap(bottomsheetheaderFilterAndSort.binding.confirmButton) }
        JobHarness.waitFor("the month's chip") { active.children.any { (it as Chip).text == "ماه اخیر" } }
        JobHarness.waitFor("the sheet closed") { sheet() == null }
        openSheet()
        val custom = sheet()!!
        tap(custom.binding.cgDateRange.chip("انتخاب بازه زمانی..."))
        fun picker() = custom.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().singleOrNull()
        JobHarness.waitFor("the date picker") { picker()?.isResumed == true }
        val cancel = picker()!!.requireDialog().findViewById<MaterialButton>(com.google.android.material.R.id.cancel_button)
        JobHarness.waitFor("the picker's cancel") { cancel.isShown && cancel.width > 0 && cancel.icon != null }
        cancel.performClick()
        JobHarness.waitFor("the picker closed") { picker() == null }
        tap(custom.binding.bottomsheetheaderFilterAndSort.binding.confirmButton)
        JobHarness.waitFor("the sheet closed") { sheet() == null }
        assertTrue(active.children.none { (it as Chip).text == "ماه اخیر" })
    }
}
