package net.galrevo.booking.jobs

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBankAccount
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsArchivedFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsFragment
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import unnamed.TransactionColorCode
import unnamed.BankAccount
import unnamed.SuccessResult
import com.google.gson.Gson
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment
import unnamed.BankTransaction
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import org.robolectric.annotation.Config

/** Signs in, makes a book and an account through the app's view models; the account's id. */
internal fun newBankAccount(name: String): String {
    JobHarness.signIn()
    val book = newBook("shop")
    SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
    val accounts = JobHarness.viewModel(BankAccountsViewModel::class.java)
    accounts.createBankAccount(name, null, "500", ObjectId())
    return ((JobHarness.await(accounts.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount).id.toHexString()
}

/** A 1,250 withdrawal "rent" on the account, made as the add-transaction screen makes it. */
internal fun newRentWithdrawal(accountId: String) {
    val add = JobHarness.viewModel(AddBankTransactionViewModel::class.java)
    add.setParentBankAccountId(accountId)
    add.setTransactionColorCode(TransactionColorCode.RED_NEGATIVE_TRANSACTION)
    add.cureateAndSaveBillPriceInBillMode("1,250")
    add.setTransactionDescription("rent")
    add.createTransaction()
    JobHarness.await(add.responseCreateTransaction)
}

/** The bank part's screens, opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensBankJobTest {
    /** The account's details, navigated to from the bank tab as the transactions screen's menu does (bank_id_key). */
    private fun details(id: String): BankDetailsFragment {
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.bankDetailsFragment, bundleOf(BankDetailsFragment.BANK_ID_KEY to id))
        JobHarness.waitFor("the bank details screen") { (shown() as? BankDetailsFragment)?.isResumed == true }
        return shown() as BankDetailsFragment
    }

    /** J15: the details screen shows the account made through the bank view model. */
    @Test
    fun theBankDetailsScreenShowsTheAccount() {
        val screen = details(newBankAccount("Mellat"))
        JobHarness.waitFor("the account's name") { screen.binding.listItemBankName.hintText == "Mellat" }
        // the archive action's word comes from the saved account, a flow apart from the name's
        JobHarness.waitFor("the archive action's word") { screen.binding.actionItemDeleteBank.actionText == "بایگانی Mellat" }
    }

    /** J15: a long press on archive opens the ask-archive sheet, which shows the balance change; confirming archives the account, and the list's archive button shows it among the archived. */
    @Test
    fun theArchiveSheetArchivesTheAccount() = try { archived() } finally { JobHarness.closeScreens() }

    private fun archived() {
        val id = newBankAccount("Mellat")
        newRentWithdrawal(id)
        // a second account keeps the list (and its header) shown once Mellat is archived
        JobHarness.viewModel(BankAccountsViewModel::class.java).run { createBankAccount("Petty", null, "0", ObjectId()); JobHarness.await(responseCreateBankAccount) }
        val screen = details(id)
        JobHarness.waitFor("the account's name") { screen.binding.listItemBankName.hintText == "Mellat" }
        val host = screen.requireParentFragment()
        val main = screen.requireActivity()
        screen.binding.actionItemDeleteBank.performLongClick()
        fun sheet() = screen.childFragmentManager.fragments.filterIsInstance<BottomSheetAskArchiveBankAccount>().firstOrNull()
        JobHarness.waitFor("the archive sheet") { sheet()?.isResumed == true }
        val diff = sheet()!!.binding.infoDiff
        JobHarness.waitFor("the balance change") {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            diff.findViewById<TextView>(R.id.tv_title).text.toString() == "مجموع نقدینگی"
        }
        sheet()!!.binding.btnAction.performClick()
        JobHarness.waitFor("the archived account") {
            runBlocking { JobHarness.db.bankAccountDao().getAccountById(id) }?.deleted == true
        }
        // back on the accounts list (the details screen is gone): its header's archive button opens the archived list
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the accounts list") { (shown() as? BankAccountsFragment)?.isResumed == true }
        fun archive() = ComposeWindows.nodes(main).lastOrNull { SemanticsActions.OnClick in it.config && ComposeWindows.all(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("بایگانی") } }
        JobHarness.waitFor("the archive button") { archive() != null }
        archive()!!.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the archived accounts") { (shown() as? BankAccountsArchivedFragment)?.isResumed == true }
        JobHarness.waitFor("the archived account's row") { ComposeWindows.texts(main).contains("Mellat") }
        // its row opens its transactions, whose header's archive icon restores it
        ComposeWindows.press(main, "Mellat")
        JobHarness.waitFor("the archived account's transactions") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        JobHarness.waitFor("the archived account's transaction") { ComposeWindows.texts(main).any { "rent" in it } }
        JobHarness.waitFor("the archive button") { archive() != null }
        archive()!!.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the restored account") { runBlocking { JobHarness.db.bankAccountDao().getAccountById(id) }?.deleted == false }
    }

    /** J15: after the archive the user is on the accounts tab (its bottom tabs and "+"), and Back does not return to the archived account. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun archivingAnAccountLandsOnTheAccountsTab() = try {
        val screen = details(newBankAccount("Mellat"))
        JobHarness.waitFor("the account's name") { screen.binding.listItemBankName.hintText == "Mellat" }
        val main = screen.requireActivity() as MainActivity
        val host = screen.requireParentFragment()
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        screen.binding.actionItemDeleteBank.performLongClick()
        fun sheet() = screen.childFragmentManager.fragments.filterIsInstance<BottomSheetAskArchiveBankAccount>().firstOrNull()
        JobHarness.waitFor("the archive sheet") { sheet()?.isResumed == true }
        sheet()!!.binding.btnAction.performClick()
        JobHarness.waitFor("the accounts list") { (shown() as? BankAccountsFragment)?.isResumed == true }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, main.findViewById<android.view.View>(R.id.fab).visibility)
        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("the home tab") { (shown() as? HomeFragment)?.isResumed == true }
    } finally { JobHarness.closeScreens() }

    /** J15: a blank name in the account's name sheet keeps the sheet open with an error that says so. */
    @Test
    fun aBlankAccountNameShowsAnError() = try {
        val screen = details(newBankAccount("Mellat"))
        JobHarness.waitFor("the account's name") { screen.binding.listItemBankName.hintText == "Mellat" }
        ShadowChoreographer.setPaused(true)
        screen.binding.listItemBankName.binding.root.performClick()
        fun sheet() = screen.requireActivity().supportFragmentManager.findFragmentByTag("singleLineBottomSheet") as SingleLineBottomSheet?
        JobHarness.waitFor("the name sheet") { sheet()?.isResumed == true }
        // emptied and confirmed with the keyboard's Done
        sheet()!!.binding.input.run { setText(""); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        assertTrue(sheet()!!.isResumed)
        assertTrue(sheet()!!.binding.inputLayout.error?.isNotBlank() == true)
    } finally { JobHarness.closeScreens() }

    /** J16: the transactions screen, opened from the bank tab as a tap on an account does ("bank_id"), lists a transaction added through the add screen's view model. */
    @Test
    fun theTransactionsScreenListsAnAddedTransaction() {
        val id = newBankAccount("Mellat")
        newRentWithdrawal(id)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.bankTransactionsFragment, bundleOf(BankTransactionsFragment.BANK_ID to id))
        JobHarness.waitFor("the transactions screen") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        val screen = shown()!!
        fun texts(): List<String> {
            val root = ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
            return all(root).filter { SemanticsProperties.Text in it.config }.map { it.config[SemanticsProperties.Text].joinToString("") }
        }
        JobHarness.waitFor("the transaction's row") { texts().any { "rent" in it } }
        // a live account's header has no archive icon (its archive click does nothing there)
        assertTrue(ComposeWindows.nodes(main).none { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("بایگانی") })
        // the header's filter button opens the filter sheet, and its report button makes the report
        ShadowChoreographer.setPaused(true) // frames come with the clock: the sheet's drag handle asks for one every frame
        described(main, "فیلتر").config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the filter sheet") { ComposeWindows.texts(main).contains("فیلترها و مرتب‌سازی") }
        val vm = (screen as BankTransactionsFragment).viewModel
        repeat(3) { vm.incrementReportClickCount() } // past the report's first-visits guide
        JobHarness.waitFor("the guide's visits") { vm.reportClickCount.value >= 3 }
        ComposeWindows.idle() // a frame: the header takes the new count
        ComposeWindows.press(main, "گزارش")
        JobHarness.waitFor("the report") { screen.childFragmentManager.fragments.any { it is DialogWaitingCreatePdfReport } }
        JobHarness.closeScreens()
    }

    /** The clickable on [main]'s windows whose icon is described as [what]. */
    private fun described(main: android.app.Activity, what: String): SemanticsNode {
        fun find() = ComposeWindows.nodes(main).lastOrNull { SemanticsActions.OnClick in it.config && ComposeWindows.all(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(what) } }
        JobHarness.waitFor("the \"$what\" button") { find() != null }
        return find()!!
    }

    /** J15: the accounts list's header sorts with its sort button (its sheet is the sort sheet). */
    @Test
    fun theAccountsListsSortButtonOpensTheSortSheet() = try {
        newBankAccount("Mellat")
        val main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the account's row") { ComposeWindows.texts(main).contains("Mellat") }
        ShadowChoreographer.setPaused(true)
        described(main, "مرتب‌سازی").config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the sort sheet") { ComposeWindows.texts(main).contains("مرتب‌سازی") }
    } finally { JobHarness.closeScreens() }

    /** The screen shown after navigating from the bank tab to [destination] with [args]. */
    private fun open(destination: Int, args: android.os.Bundle): Fragment {
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(destination, args)
        JobHarness.waitFor("the screen") { shown()?.isResumed == true && shown() !is BankAccountsFragment }
        return shown()!!
    }

    /** J16: the transactions screen's deposit button opens the add screen, which names the account made through the bank view model. */
    @Test
    fun theAddScreenShowsTheAccount() {
        val id = newBankAccount("Mellat")
        val list = open(R.id.bankTransactionsFragment, bundleOf(BankTransactionsFragment.BANK_ID to id))
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun deposit() = all(((list.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { n -> SemanticsActions.OnClick in n.config && all(n).any { SemanticsProperties.Text in it.config && it.config[SemanticsProperties.Text].joinToString("") == "واریز" } }
        JobHarness.waitFor("the deposit button") { deposit() != null }
        deposit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val host = list.parentFragment!!
        JobHarness.waitFor("the add screen") { (host.childFragmentManager.primaryNavigationFragment as? AddBankTransactionFragment)?.isResumed == true }
        val bar = (list.requireActivity() as MainActivity).supportActionBar!!
        JobHarness.waitFor("the account's name") { bar.subtitle == "Mellat" }
        assertEquals("واریز جدید", bar.title)
    }

    /** J16: the edit screen, opened with the transaction and its account as JSON (as the transaction sheet's edit does), shows the added amount and description. */
    @Test
    fun theEditScreenShowsTheTransaction() {
        val bankId = newBankAccount("Mellat")
        newRentWithdrawal(bankId)
        val bank = runBlocking { JobHarness.db.bankAccountDao().getAccountById(bankId) }!!
        val row = runBlocking { JobHarness.db.bankDao().loadTransactionsAsync(bankId) }.single { it.description == "rent" }
        val tx = with(row) { BankTransaction(id, version, deleted, accountDeleted, createdAt, date, description, paymentType, accountId, credit, photo, connectingId, localId) }
        val screen = open(R.id.editTransactionFragment, bundleOf(
            EditBankTransactionFragment.BANK_ACCOUNT to Gson().toJson(bank), EditBankTransactionFragment.TRANSACTION to Gson().toJson(tx))) as EditBankTransactionFragment
        JobHarness.waitFor("the amount") { screen.binding.edtPriceTransaction.text.toString() == "1250" }
        assertEquals("rent", screen.binding.itemListTransactionDescription.hintText)
        assertEquals("سایر", screen.binding.itemListTransactionType.hintText)
        // backspace takes the loaded amount's last digit
        screen.binding.keyboard.btnClear.performClick()
        assertEquals("125", screen.binding.editQuery.text.toString())
        assertEquals("Mellat", (screen.requireActivity() as MainActivity).supportActionBar!!.subtitle)
    }

    /** J16: in the edit screen (from the transaction sheet's edit), a tap on the amount shows the keypad whole in the window, and a key changes the amount. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theEditScreensAmountShowsItsKeypad() = try {
        val sheet = tapRent()
        val host = sheet.requireParentFragment().requireParentFragment()
        sheet.requireView().findViewById<android.view.View>(R.id.btn_edit).performClick()
        JobHarness.waitFor("the edit screen") { (host.childFragmentManager.primaryNavigationFragment as? EditBankTransactionFragment)?.isResumed == true }
        val edit = host.childFragmentManager.primaryNavigationFragment as EditBankTransactionFragment
        JobHarness.waitFor("the amount") { edit.binding.edtPriceTransaction.text.toString() == "1250" }
        edit.binding.edtPriceTransaction.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val keys = edit.binding.keyboard
        assertTrue(keys.root.isShown)
        assertEquals(1f, keys.root.alpha)
        val at = IntArray(2).also { keys.root.getLocationInWindow(it) }
        assertTrue(keys.root.height > 0 && at[1] + keys.root.height <= edit.requireActivity().window.decorView.height)
        keys.btnThree.performClick()
        assertEquals("12503.0", edit.binding.edtPriceTransaction.text.toString())
    } finally { JobHarness.closeScreens() }

    /** J16: a tap on a plain transaction's row in the transactions screen opens its view sheet; the sheet. */
    private fun tapRent(): BottomSheetViewTransaction {
        val id = newBankAccount("Mellat")
        newRentWithdrawal(id)
        val screen = open(R.id.bankTransactionsFragment, bundleOf(BankTransactionsFragment.BANK_ID to id)) as BankTransactionsFragment
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun row() = all(((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .lastOrNull { n -> SemanticsActions.OnClick in n.config && all(n).any { SemanticsProperties.Text in it.config && "rent" in it.config[SemanticsProperties.Text].joinToString("") } }
        // The account must be loaded too: the sheet shows it, and without it a tap opens nothing.
        JobHarness.waitFor("the transaction's row") { row() != null && screen.viewModel.pageState.value.bankAccount != null }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun sheet() = screen.childFragmentManager.fragments.filterIsInstance<BottomSheetViewTransaction>().firstOrNull()
        JobHarness.waitFor("the transaction sheet") { sheet()?.isResumed == true }
        return sheet()!!
    }

    @Test
    fun theSheetShowsTheTappedTransaction() {
        val view = tapRent().requireView()
        assertEquals("rent", view.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("1,250", view.findViewById<TextView>(R.id.tv_total_price).text.toString())
        assertEquals("از Mellat", view.findViewById<TextView>(R.id.tv_partner).text.toString())
    }

    /** The sheet's edit button opens the edit screen on the same transaction, through the transactions screen's listener. */
    @Test
    fun theSheetsEditOpensTheEditScreen() {
        val sheet = tapRent()
        val host = sheet.requireParentFragment().requireParentFragment()
        sheet.requireView().findViewById<android.view.View>(R.id.btn_edit).performClick()
        JobHarness.waitFor("the edit screen") { (host.childFragmentManager.primaryNavigationFragment as? EditBankTransactionFragment)?.isResumed == true }
        val edit = host.childFragmentManager.primaryNavigationFragment as EditBankTransactionFragment
        JobHarness.waitFor("the amount") { edit.binding.edtPriceTransaction.text.toString() == "1250" }
        assertEquals("rent", edit.binding.itemListTransactionDescription.hintText)
    }
}
