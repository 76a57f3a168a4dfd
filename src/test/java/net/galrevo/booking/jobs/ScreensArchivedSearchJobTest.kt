package net.galrevo.booking.jobs

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PartnerDto2

/** J7: the archived partners list and the archived partner's search rows. */
@RunWith(RobolectricTestRunner::class)
class ScreensArchivedSearchJobTest {
    private lateinit var main: MainActivity
    private lateinit var sara: PartnerDto2

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun EditText.shownWithHint(hint: String) =
        assertTrue("the search field shows", isShown && width > 0 && height > 0 && this.hint.toString() == hint)

    private fun archive(p: PartnerDto2) = JobHarness.viewModel(EditCustomerViewModel::class.java).run {
        partner.value = p.sortable()
        runBlocking { deleteCustomer() }
        succeeded(deleteResult)
    }

    /** Ali archived, Sara live (the books tab shows its search row, with the archives button, only for a book with a live partner); the archives button tapped. */
    private fun openTheArchivedPartners(): BookArchivedPartnersFragment {
        JobHarness.signIn()
        val shop = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        sara = newPartner(shop, "Sara")
        val ali = newPartner(shop, "Ali")
        initialBalance(ali, -5000)
        archive(ali)
        main = JobHarness.activity(MainActivity::class.java)
        fun books() = shown()?.childFragmentManager?.fragments?.singleOrNull { it is BooksFragment } as BooksFragment?
        JobHarness.waitFor("the books tab") { books()?.isResumed == true }
        val archives = books()!!.binding.layoutFilterSortSearch.btnArchives
        assertTrue(archives.isShown && archives.width > 0 && archives.drawable != null)
        archives.performClick()
        JobHarness.waitFor("the archived partners screen") { (shown() as? BookArchivedPartnersFragment)?.isResumed == true }
        val list = shown() as BookArchivedPartnersFragment
        JobHarness.waitFor("the archived partner") { list.listAdapter.currentList.map { it.name } == listOf("Ali") }
        return list
    }

    /** With no live partner left in the book (Sara archived while the list shows), the archived partners' search row still shows; only the chip row hides. */
    @Test
    fun theArchivedPartnersSearchShowsWhileTheBookHasNoLivePartner() {
        val list = openTheArchivedPartners()
        archive(sara)
        JobHarness.waitFor("both archived partners") { list.listAdapter.currentList.mapNotNull { it.name }.sorted() == listOf("Ali", "Sara") }
        // the screen has counted the book's partners: the chip row hides (the whole search row did)
        val row = list.binding.layoutFilterSortSearch
        JobHarness.waitFor("the partners counted") { row.chipGroupFilters.visibility == View.GONE || row.llFilterSortSearch.visibility == View.GONE }
        row.etSearch.shownWithHint(list.getString(R.string.search_in_name_phone))
        JobHarness.closeScreens()
    }

    /** The archived partner's clear (X) stays hidden beside the empty search field, shows once a word is typed and clears it. */
    @Test
    fun theArchivedPartnersClearButtonShowsOnlyForTypedText() {
        val list = openTheArchivedPartners()
        list.binding.recyclerView.row(0).performClick()
        JobHarness.waitFor("the archived partner's screen") { (shown() as? ArchivedCustomerFragment)?.isResumed == true }
        val search = (shown() as ArchivedCustomerFragment).binding.layoutFilterAndSort
        search.etSearch.shownWithHint(main.getString(R.string.search_in_desc_and_price))
        val clear: ImageView = search.ivClearSearch
        assertFalse("the clear button shows beside an empty field", clear.isShown)
        search.etSearch.setText("500")
        JobHarness.waitFor("the clear button") { clear.isShown && clear.width > 0 && clear.height > 0 }
        assertTrue(clear.drawable != null)
        clear.performClick()
        assertEquals("", search.etSearch.text.toString())
        assertFalse(clear.isShown)
        JobHarness.closeScreens()
    }
}
