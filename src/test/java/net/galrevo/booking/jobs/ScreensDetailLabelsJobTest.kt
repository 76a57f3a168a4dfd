package net.galrevo.booking.jobs

import android.view.View
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.dialog.CreateReminderBottomSheet
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedDetailsFragment
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerDetailsFragment
import net.galrevo.booking.ui.view.fragments.order.OrderDetailsFragment
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsFragment
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.SuccessResult

/** The rows (ListItem) of detail pages and forms say what each is, above their value or in its stead when it is empty. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensDetailLabelsJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Each row shows its label word, laid out with a size. */
    private fun says(vararg rows: Pair<ListItem, String>) = rows.forEach { (row, label) ->
        val title = row.binding.title
        JobHarness.waitFor("the row's label \"$label\" (shows \"${title.text}\")") { title.isShown && title.width > 0 && title.text.toString() == label }
    }

    @After
    fun close() = JobHarness.closeScreens()

    /**
     * J15, J16: bank tab, the account's row, its menu's "جزئیات حساب": the account (made with no description) shows
     * "نام حساب" over its name and "توضیحات" on its empty description row; the deposit button's add screen and a
     * transaction's edit screen (its sheet's edit) name their type, date, time and description rows.
     */
    @Test
    fun theBankAccountPagesRowsSayWhatTheyAre() {
        newRentWithdrawal(newBankAccount("Mellat"))
        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        ComposeWindows.press(main, "Mellat")
        JobHarness.waitFor("the account's transactions") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        val menu = main.findViewById<Toolbar>(R.id.toolbar_default_on_main_activity).menu
        JobHarness.waitFor("the menu's details item") { menu.findItem(R.id.action_bank_details)?.let { it.isVisible && it.title == "جزئیات حساب" } == true }
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.action_bank_details))
        JobHarness.waitFor("the account's details") { (shown() as? BankDetailsFragment)?.isResumed == true }
        val details = (shown() as BankDetailsFragment).binding
        JobHarness.waitFor("the account's name") { details.listItemBankName.hintText == "Mellat" }
        says(details.listItemBankName to "نام حساب", details.listItemBankDesc to "توضیحات")
        assertTrue(details.listItemBankDesc.binding.hint.visibility != View.VISIBLE) // no description: the label alone

        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("back on the transactions") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        ComposeWindows.press(main, "واریز")
        JobHarness.waitFor("the add screen") { (shown() as? AddBankTransactionFragment)?.isResumed == true }
        (shown() as AddBankTransactionFragment).binding.run {
            says(itemListTransactionDate to "تاریخ", itemListTransactionTime to "ساعت", itemListTransactionDescription to "توضیحات")
        }

        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("back on the transactions") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        val list = shown() as BankTransactionsFragment
        ComposeWindows.press(main, "rent")
        fun sheet() = list.childFragmentManager.fragments.filterIsInstance<BottomSheetViewTransaction>().firstOrNull { it.isResumed }
        JobHarness.waitFor("the transaction's sheet") { sheet() != null }
        val edit = sheet()!!.requireView().findViewById<View>(R.id.btn_edit)
        JobHarness.waitFor("the sheet's edit") { edit.isShown && edit.width > 0 }
        edit.performClick()
        JobHarness.waitFor("the edit screen") { (shown() as? EditBankTransactionFragment)?.isResumed == true }
        (shown() as EditBankTransactionFragment).binding.run {
            says(itemListTransactionType to "نوع تراکنش", itemListTransactionDate to "تاریخ", itemListTransactionTime to "ساعت",
                itemListTransactionDescription to "توضیحات")
        }
    }

    /**
     * The other pages with the same rows, each opened once: an order's details (its row on the orders page; no comment),
     * an archived partner's and an archived book's details (as their screens open them: the archived partner's menu
     * item does not reach its details), and the two that nothing in the app opens yet, record details and the new
     * reminder sheet, hosted by MainActivity as ScreensRecordDetailsJobTest and the customer page would.
     */
    @Test
    fun theOtherDetailPagesRowsSayWhatTheyAre() {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        val shop = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        val ali = newPartner(shop, "Ali", "09121111111")
        JobHarness.viewModel(EditCustomerViewModel::class.java).run {
            partner.value = ali.sortable()
            runBlocking { deleteCustomer() }
            succeeded(deleteResult)
        }
        val old = newBook("old").bookId.toHexString()
        JobHarness.viewModel(BookViewModelFactory::class.java).run {
            setBookIdAndCurrentBookName(old)
            JobHarness.waitFor("the book loaded") { bookState.value.bookName == "old" }
            deleteBook()
            JobHarness.await(uiState) { it is SuccessResult }
        }
        orderFrom(seller, token, "")
        main = JobHarness.activity(MainActivity::class.java)

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 2
        fun orders() = tab.childFragmentManager.fragments.firstOrNull { it is OrdersFragment && it.isResumed } as OrdersFragment?
        JobHarness.waitFor("the order's row") { orders()?.binding?.recyclerViewOrdFrag?.adapter?.itemCount == 1 }
        orders()!!.binding.recyclerViewOrdFrag.row(0).performClick()
        JobHarness.waitFor("the order's details") { (shown() as? OrderDetailsFragment)?.isResumed == true }
        (shown() as OrderDetailsFragment).binding.run {
            says(listItemOrderEmptor to "خریدار", listItemOrderDate to "تاریخ", listItemOrderComment to "توضیحات برای فروشنده")
        }

        ViewModelProvider(main)[ArchivedCustomerViewModel::class.java].setCurrentPartner(ali.sortable(), main)
        NavHostFragment.findNavController(shown()!!).navigate(R.id.archivedCustomerDetailsFragment)
        JobHarness.waitFor("the archived partner's details") { (shown() as? ArchivedCustomerDetailsFragment)?.isResumed == true }
        shown()!!.requireView().run { says(findViewById<ListItem>(R.id.list_item_name) to "نام طرف‌حساب", findViewById<ListItem>(R.id.list_item_mobile) to "شماره موبایل") }

        ViewModelProvider(main)[ViewModelBookArchived::class.java].setBookId(old)
        NavHostFragment.findNavController(shown()!!).navigate(R.id.details)
        JobHarness.waitFor("the archived book's details") { (shown() as? BookArchivedDetailsFragment)?.isResumed == true }
        shown()!!.requireView().run { says(findViewById<ListItem>(R.id.list_item_book_name) to "نام دفتر حساب", findViewById<ListItem>(R.id.list_item_currency) to "واحد پول دفتر حساب") }

        val reminder = CreateReminderBottomSheet().apply { partner = ali.sortable() }
        reminder.show(shown()!!.childFragmentManager, null)
        JobHarness.waitFor("the new reminder sheet") { reminder.isResumed }
        says(reminder.requireView().findViewById<ListItem>(R.id.list_item_select_date_create_reminder) to "تاریخ یادآوری")
        reminder.dismiss()

        val productId = penWithAnEntry()
        val recordId = ObjectId(BillsSetup.rows("SELECT id FROM ProductRecord WHERE productId = ?", productId).single()[0]!!)
        val record = runBlocking(Dispatchers.IO) { JobHarness.db.invoiceDao().getProductRecord(recordId).first()!! }
        val product = runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getProduct(productId)!! }
        val screen = RecordDetailsFragment().apply {
            arguments = bundleOf(RecordDetailsFragment.PRODUCT_KEY to Gson().toJson(product), RecordDetailsFragment.PRODUCT_RECORD_KEY to Gson().toJson(record))
        }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        screen.binding.run {
            says(listItemProductRecordAmount to "مقدار", listItemProductRecordDesc to "توضیحات", listItemProductRecordUnitPrice to "فی")
        }
    }
}
