package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.CheckPaidDetailsFragment
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main screen: a signed-in user with a book opens MainActivity on the home tab under its five bottom tabs.
 * The other tabs have their own tests (Tabs*JobTest).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobTest {
    @Test
    fun theMainScreenOpensOnHomeWithTheBookUnderItsBottomTabs() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(AddBookViewModel::class.java)
        vm.createBook("shop")
        JobHarness.await(vm.bookResult)
        val book = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single()
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())

        val main = JobHarness.activity(MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        val tabs = listOf(R.id.homeFragment, R.id.ProductsFragment, R.id.navigation_bankAccountsFragment, R.id.chequeListFragment, R.id.incomeExpenseFragment)
        assertEquals(tabs, (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        // the tabs have no icons: each shows its word, the selected one and the others
        fun word(v: View): Boolean = v.isShown && (v is TextView && v.text.isNotBlank() || v is ViewGroup && (0 until v.childCount).any { word(v.getChildAt(it)) })
        assertTrue(tabs.all { word(nav.findViewById(it)) })
        assertEquals(R.id.homeFragment, nav.selectedItemId)
        assertEquals(HomeFragment::class.java, shown()?.javaClass)
        assertEquals(listOf(BooksFragment::class.java), shown()!!.childFragmentManager.fragments.map { it.javaClass })
        JobHarness.waitFor("the book's name") { main.findViewById<TextView>(R.id.tv_name_book).text.toString() == "shop" } // from Room's flow
        assertNull(main.supportFragmentManager.findFragmentByTag("choose_book"))
        // the home screen's second tab: the bills list
        shown()!!.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        JobHarness.waitFor("the bills tab") { shown()!!.childFragmentManager.fragments.any { it is BillsListFragment && it.isResumed } }
    }

    /** A user with one bill to Ali; MainActivity opened on the home screen's bills tab. */
    private fun openBillsTabWithABill(): BillsListFragment {
        BillsSetup.user()
        BillsSetup.newBill("Ali", "5000")
        SharedPreferencesSettingFile.setActiveBookKey(runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single().bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        home.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        var bills: BillsListFragment? = null
        JobHarness.waitFor("the bills tab") { bills = home.childFragmentManager.fragments.firstOrNull { it is BillsListFragment && it.isResumed } as BillsListFragment?; bills != null }
        return bills!!
    }

    @Test
    fun aBillOnTheBillsTabOpensItsDetailsWhenTapped() {
        val bills = openBillsTabWithABill()
        // the row as the list binds it (the list has no height under the test's window), then tapped
        val adapter = bills.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!
        JobHarness.waitFor("the bill's row") { adapter.itemCount == 1 }
        val row = adapter.createViewHolder(bills.requireView().findViewById(R.id.rv), adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        row.itemView.performClick()
        JobHarness.waitFor("the bill's details") { bills.childFragmentManager.findFragmentByTag(CheckPaidDetailsFragment.TAG) != null }
    }

    /** The bills tab's balance names the book's currency (a new book's is toman), not the book's id. */
    @Test
    fun theBillsTabsBalanceNamesTheBooksCurrency() {
        val bills = openBillsTabWithABill()
        val box = bills.requireView().findViewById<OverallStatusCustomView>(R.id.status_view).binding.balanceBox.binding.singleBox
        JobHarness.waitFor("the balance") { box.singleCurrency.isShown }
        assertEquals("تومان", box.singleCurrency.text.toString())
    }

    @Test
    fun withoutAnActiveBookTheMainScreenAsksForOne() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(null)
        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the book chooser") { main.supportFragmentManager.findFragmentByTag("choose_book") != null }
    }
}
