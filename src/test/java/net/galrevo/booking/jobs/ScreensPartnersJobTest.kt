package net.galrevo.booking.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerDetailsFragment
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.customer.EditCustomerFragment
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import java.time.Duration
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetListBook
import net.galrevo.booking.ui.view.dialog.InitialBalanceBottomSheet
import unnamed.BookDto
import unnamed.PartnerDto2
import org.robolectric.Shadows.shadowOf
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** The partners part's screens (J7), opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensPartnersJobTest {
    private lateinit var main: MainActivity

    /** MainActivity on its books tab, with [book] active. */
    private fun openMain(book: unnamed.BookDto) {
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
    }

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** From the books tab, [partner]'s screen as its row opens it, then its settings item: the edit screen. */
    private fun openTheEditScreen(partner: PartnerDto2) {
        JobHarness.waitFor("the books tab") { shown()?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.action_bottom_nav_books_to_customer_fragment,
            bundleOf("serializedPartner" to Gson().toJson(partner.sortable())))
        JobHarness.waitFor("the partner's screen") { (shown() as? CustomerFragment)?.isResumed == true }
        shown()!!.onOptionsItemSelected(RoboMenuItem(R.id.setting))
        JobHarness.waitFor("the edit screen") { (shown() as? EditCustomerFragment)?.isResumed == true }
    }

    /** A partner archived through the edit screen's view model shows its name and phone on the archived details screen. */
    @Test
    fun theArchivedPartnersDetailsShowItsNameAndPhone() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val ali = newPartner(shop, "Ali", "09121111111")
        val edit = JobHarness.viewModel(EditCustomerViewModel::class.java)
        edit.partner.value = ali.sortable()
        runBlocking { edit.deleteCustomer() }
        succeeded(edit.deleteResult)

        openMain(shop)
        JobHarness.waitFor("the books tab") { shown()?.isResumed == true }
        // the archived partner's screen sets the partner on the activity's view model, then its menu opens the details
        ViewModelProvider(main)[ArchivedCustomerViewModel::class.java].setCurrentPartner(ali.sortable(), main)
        NavHostFragment.findNavController(shown()!!).navigate(R.id.archivedCustomerDetailsFragment)
        JobHarness.waitFor("the archived details screen") { (shown() as? ArchivedCustomerDetailsFragment)?.isResumed == true }
        val screen = shown()!!.requireView()
        JobHarness.waitFor("the partner's name") { screen.findViewById<ListItem>(R.id.list_item_name).hintText == "Ali" }
        assertEquals("09121111111", screen.findViewById<ListItem>(R.id.list_item_mobile).hintText)
        assertEquals("جزییات Ali", main.supportActionBar!!.title)
    }

    /** J7: the partner ledger's settings item opens the edit screen with the partner's fields; a move to another book returns to the books tab. */
    @Test
    fun theEditScreenShowsThePartnersNameAndPhoneAndAMoveReturnsToTheBooks() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val store = newBook("store")
        val ali = newPartner(shop, "Ali", "09121111111")

        openMain(shop)
        openTheEditScreen(ali)
        val edit = shown() as EditCustomerFragment
        val screen = edit.requireView()
        assertEquals("Ali", screen.findViewById<ListItem>(R.id.list_item_partner_name).hintText)
        assertEquals("09121111111", screen.findViewById<ListItem>(R.id.list_item_partner_phone).hintText)
        assertEquals("پروفایل Ali", main.supportActionBar!!.title)

        // a name changed through its sheet keeps save and delete in view
        screen.findViewById<ListItem>(R.id.list_item_partner_name).binding.root.performClick()
        JobHarness.waitFor("the name sheet") { edit.parentFragmentManager.findFragmentByTag("customer_name")?.isResumed == true }
        (edit.parentFragmentManager.findFragmentByTag("customer_name") as SingleLineBottomSheet).binding.run {
            input.setText("Ali Reza"); header.binding.confirmButton.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Ali Reza", edit.viewModel.partner.value!!.name)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.btn_save_changes_edit_partner, R.id.action_item_partner_delete).map { screen.findViewById<View>(it).visibility })

        // the move action's book sheet: a tap on the other book's row moves the partner
        screen.findViewById<View>(R.id.action_item_partner_move).performClick()
        val sheet = { (edit.childFragmentManager.findFragmentByTag("choose_book") as BottomSheetListBook?)?.takeIf { it.isResumed } }
        val rows = { sheet()?.binding?.recyclerView }
        JobHarness.waitFor("the sheet's rows") { rows()?.childCount == 2 }
        assertFalse("nothing found is shown above the books", sheet()!!.binding.emptyPageLayout.isShown)
        rows()!!.children.single { it.findViewById<TextView>(R.id.tv_book_name).text == "store" }.performClick()
        JobHarness.waitFor("the books tab again") { shown() is HomeFragment && shown()!!.isResumed }
        assertEquals(store.bookId, partnerRow(ali).bookId)
    }

    /** J7: with a partner in the book, the books tab's new-partner button shows its word and opens the add screen. */
    @Test
    fun theBooksTabsNewPartnerButtonOpensTheAddScreen() {
        JobHarness.signIn()
        val shop = newBook("shop")
        newPartner(shop, "Ali")
        BillsSetup.online(true)
        openMain(shop)
        val fab = main.findViewById<ExtendedFloatingActionButton>(R.id.fab_new_customer)
        JobHarness.waitFor("the new-partner button") { fab.isShown }
        assertEquals(main.getString(R.string.new_partner), fab.text.toString())
        fab.performClick()
        JobHarness.waitFor("the add screen") { (shown() as? AddCustomerFragment)?.isResumed == true }
    }

    /** The books tab's add screen, opened as its add button does, with Ali typed and saved: the initial-balance sheet it opens. */
    private fun openTheInitialBalanceSheet(shop: BookDto): InitialBalanceBottomSheet {
        openMain(shop)
        JobHarness.waitFor("the books tab") { shown()?.childFragmentManager?.fragments?.any { it is BooksFragment && it.isResumed } == true }
        (shown()!!.childFragmentManager.fragments.first { it is BooksFragment } as BooksFragment).createPartner()
        JobHarness.waitFor("the add screen") { (shown() as? AddCustomerFragment)?.isResumed == true }
        val screen = shown() as AddCustomerFragment
        screen.binding.tieCustomerName.setText("Ali")
        screen.binding.tiePhoneNumberCustomer.setText("09121111111")
        screen.binding.button.performClick()
        JobHarness.waitFor("the initial balance sheet") { screen.childFragmentManager.findFragmentByTag("initial_balance")?.isResumed == true }
        return screen.partnerInitialBalanceBottomSheet
    }

    /** J7: the add screen, opened from the books tab as its add button does, creates the typed partner; its initial-balance sheet's red amount becomes the partner's balance and the partner's screen opens. */
    @Test
    fun theAddScreenCreatesThePartnerWithItsInitialBalance() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val sheet = openTheInitialBalanceSheet(shop)
        assertEquals("Ali به دفتر اضافه شد", sheet.binding.tvTitle.text.toString())
        sheet.binding.tieInitialBalance.setText("5000")
        sheet.binding.btnRed.performClick()
        JobHarness.waitFor("the partner's screen") { (shown() as? CustomerFragment)?.isResumed == true }
        val partnerId = sheet.partner.partnerId.toHexString()
        assertEquals(listOf<Any?>("Ali", shop.bookId), partnerRow(sheet.partner).let { listOf(it.name, it.bookId) })
        // the typed amount is in the book's currency; bills hold it as CurrencyHelp converts it
        assertEquals(-CurrencyHelp.toBookCurrencyDelimited("5000"), runBlocking { JobHarness.db.billDao().getPartnerBalance(partnerId) })
        // Back leaves the new partner's screen for the books tab, and stays there
        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("the books tab again") { shown() is HomeFragment && shown()!!.isResumed }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeFragment::class.java, shown()!!.javaClass)
    }

    /** J7 on a phone set to Persian: the initial-balance sheet groups the typed amount with commas, and its red amount becomes the partner's balance. */
    @Test
    fun theInitialBalanceIsGroupedWithCommasOnAPersianPhone() {
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("fa", "IR"))
        try {
            JobHarness.signIn()
            val shop = newBook("shop")
            val sheet = openTheInitialBalanceSheet(shop)
            sheet.binding.tieInitialBalance.setText("5000")
            assertEquals("5,000", sheet.binding.tieInitialBalance.text.toString())
            sheet.binding.btnRed.performClick()
            JobHarness.waitFor("the partner's screen") { (shown() as? CustomerFragment)?.isResumed == true }
            assertEquals(-CurrencyHelp.toBookCurrencyDelimited("5000"), runBlocking { JobHarness.db.billDao().getPartnerBalance(sheet.partner.partnerId.toHexString()) })
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    /** J7: the edit screen's phone sheet, open when the screen turns, comes back with the screen instead of crashing the app. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun thePhoneSheetComesBackWhenTheScreenTurns() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val ali = newPartner(shop, "Ali", "09121111111")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        val screenTurns = JobHarness.open(MainActivity::class.java)
        main = screenTurns.get()
        openTheEditScreen(ali)
        val phoneRow = shown()!!.requireView().findViewById<ListItem>(R.id.list_item_partner_phone).binding.root
        JobHarness.waitFor("the phone row") { phoneRow.isShown && phoneRow.width > 0 }
        phoneRow.performClick()
        JobHarness.waitFor("the phone sheet") { shown()!!.childFragmentManager.findFragmentByTag("customer_phone")?.isResumed == true }

        screenTurns.recreate()
        main = screenTurns.get()
        JobHarness.waitFor("the phone sheet again") {
            (shown() as? EditCustomerFragment)?.childFragmentManager?.findFragmentByTag("customer_phone")?.isResumed == true
        }
    }
}
