package net.galrevo.booking.jobs

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The customer part's screens, opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensCustomerJobTest {
    /** J8: a partner opened from the partners tab shows the balance and the bills made for them. */
    @Test
    fun thePartnerScreenShowsTheBalanceAndBills() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val ali = newPartner(book, "Ali")
        initialBalance(ali, 7000)
        initialBalance(ali, -2000)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        // the books tab's row of the partner, tapped
        val partners = main.findViewById<RecyclerView>(R.id.rv_partners_recycler_view)
        JobHarness.waitFor("the partner's row") { partners.childCount == 1 }
        partners.getChildAt(0).performClick()
        JobHarness.waitFor("the partner screen") { (shown() as? CustomerFragment)?.isResumed == true }
        val screen = shown() as CustomerFragment
        JobHarness.waitFor("the two bills' rows drawn") { screen.binding.recyclerView.childCount == 2 }
        val balance = screen.binding.customerStatusView.binding.balanceBox.binding.singleBox.singleSum
        JobHarness.waitFor("the balance") { balance.text.toString() == CurrencyHelp.toBookCurrencyDelimited(5000L) }
        // the toolbar's title, the partner's name, is given room beside the book's name
        val toolbar = main.findViewById<ViewGroup>(R.id.toolbar_default_on_main_activity)
        JobHarness.waitFor("the partner's name in the toolbar") { toolbar.children.any { it is TextView && it.text == "Ali" && it.isShown && it.width > 0 } }
    }

    /** J6: on a phone's screen the search row keeps to one line, so the home tab's partner row shows above the bottom tabs. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theHomeTabsPartnerRowShowsAboveTheTabs() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        newPartner(book, "Ali")

        val main = JobHarness.activity(MainActivity::class.java)
        val partners = main.findViewById<RecyclerView>(R.id.rv_partners_recycler_view)
        JobHarness.waitFor("the partner's row") { partners.childCount == 1 && partners.getChildAt(0).height > 0 }
        val tabs = Rect().also { main.findViewById<View>(R.id.bottom_navigation_view).getGlobalVisibleRect(it) }
        val row = Rect()
        assertTrue("the partner's row is under the fold", partners.getChildAt(0).getGlobalVisibleRect(row) && row.bottom <= tabs.top)
    }
}
