package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerDetailsFragment
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.b
import unnamed.PartnerDto2

/** A list laid out on a phone-sized screen; its row at [position]. */
internal fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** J7: the archived partner's screen, opened by a tap on the partner in the archived partners list. */
@RunWith(RobolectricTestRunner::class)
class ScreensArchivedPartnerJobTest {
    private lateinit var main: MainActivity
    private lateinit var ali: PartnerDto2

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Ali, with [bills] bills of 5,000 rials owed to him, archived; his row tapped in the books tab's archives. */
    private fun openTheArchivedPartner(bills: Int = 1): ArchivedCustomerFragment {
        JobHarness.signIn()
        val shop = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        ali = newPartner(shop, "Ali")
        repeat(bills) { initialBalance(ali, -5000) }
        JobHarness.viewModel(EditCustomerViewModel::class.java).run {
            partner.value = ali.sortable()
            runBlocking { deleteCustomer() }
            succeeded(deleteResult)
        }

        main = JobHarness.activity(MainActivity::class.java)
        fun books() = shown()?.childFragmentManager?.fragments?.singleOrNull { it is BooksFragment } as BooksFragment?
        JobHarness.waitFor("the books tab") { books()?.isResumed == true }
        books()!!.binding.layoutFilterSortSearch.btnArchives.performClick()
        JobHarness.waitFor("the archived partners screen") { (shown() as? BookArchivedPartnersFragment)?.isResumed == true }
        val archived = shown() as BookArchivedPartnersFragment
        JobHarness.waitFor("the archived partner") { archived.listAdapter.currentList.map { it.name } == listOf("Ali") }
        archived.binding.recyclerView.row(0).performClick()
        JobHarness.waitFor("the archived partner's screen") { (shown() as? ArchivedCustomerFragment)?.isResumed == true }
        return shown() as ArchivedCustomerFragment
    }

    @Test
    fun theArchivedPartnersScreenShowsHisNameAndHisBill() {
        val screen = openTheArchivedPartner()
        JobHarness.waitFor("the partner's name") { main.supportActionBar?.title == "Ali" }
        JobHarness.waitFor("the bill's row") { screen.billsAdapterPaging.itemCount == 1 }
        // the count comes through its own flow (getBillsCount), apart from the rows'
        JobHarness.waitFor("the bills' count") { screen.binding.layoutFilterAndSort.tvResultCount.text.toString() == "1 مورد " }
        assertEquals(View.VISIBLE, screen.binding.recyclerView.visibility)
        // a bill of -5,000 rials is a red row, shown in the book's toman
        val row = screen.binding.recyclerView.row(0)
        assertEquals("500", row.findViewById<TextView>(R.id.tv_red_bill_credit).text.toString())
        assertTrue(main.supportActionBar?.subtitle.toString().startsWith("تاریخ بایگانی: "))
    }

    /** Rows past the first page are placeholders until paged in: scrolling to them shows the bill (it threw). */
    @Test
    fun scrollingPastTheFirstPageShowsTheLaterBills() {
        val quota = JobHarness.srv.billQuota
        JobHarness.srv.billQuota = 70
        val screen = try { openTheArchivedPartner(bills = 70) } finally { JobHarness.srv.billQuota = quota }
        JobHarness.waitFor("the list's 70 rows") { screen.billsAdapterPaging.itemCount == 70 }
        screen.binding.recyclerView.scrollToPosition(69)
        screen.binding.recyclerView.row(69)
        JobHarness.waitFor("the last bill paged in") { screen.billsAdapterPaging.peek(69) != null }
        assertEquals("500", screen.binding.recyclerView.row(69).findViewById<TextView>(R.id.tv_red_bill_credit).text.toString())
    }

    /** The info banner's restore button restores the partner on the server and leaves the screen. */
    @Test
    fun theBannersRestoreButtonRestoresThePartner() {
        val screen = openTheArchivedPartner()
        JobHarness.waitFor("the restore banner") { main.supportActionBar?.title == "Ali" }
        screen.binding.infoBanner.findViewById<View>(R.id.btn_info).performClick()
        JobHarness.waitFor("the archived partners screen again") { shown() is BookArchivedPartnersFragment }
        assertFalse(JobHarness.srv.store.c("partners")[ali.partnerId.toHexString()]!!.b("deleted"))
    }

    /** The overflow's تنظیمات بایگانی opens his details page (the action stood on a destination no screen reaches). */
    @Test
    fun theArchivedSettingsItemOpensHisDetails() {
        openTheArchivedPartner()
        JobHarness.waitFor("the overflow's item") { shadowOf(main).optionsMenu?.findItem(R.id.menu_item_archived_settings)?.isVisible == true }
        assertEquals("تنظیمات بایگانی", shadowOf(main).optionsMenu.findItem(R.id.menu_item_archived_settings).title.toString())
        shadowOf(main).clickMenuItem(R.id.menu_item_archived_settings)
        JobHarness.waitFor("the archived partner's details") { (shown() as? ArchivedCustomerDetailsFragment)?.isResumed == true }
        val name = shown()!!.requireView().findViewById<ListItem>(R.id.list_item_name).binding.hint
        JobHarness.waitFor("his name on its row") { name.text.toString() == "Ali" }
    }
}
