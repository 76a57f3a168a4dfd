package net.galrevo.booking.jobs

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BankAccount
import unnamed.SuccessResult
import unnamed.TransactionColorCode

/** J16: one bank transaction's view sheet, opened by a tap on its row in the transactions screen. */
@RunWith(RobolectricTestRunner::class)
class ScreensTransactionViewJobTest {
    /**
     * Signs in, makes a book, an account and a 1,250 withdrawal "rent" through the app's view
     * models, opens the account's transactions screen from the bank tab ("bank_id") and taps the
     * row; the sheet that opens.
     */
    private fun tapTransaction(): BottomSheetViewTransaction {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val accounts = JobHarness.viewModel(BankAccountsViewModel::class.java)
        accounts.createBankAccount("Mellat", null, "500", ObjectId())
        val id = ((JobHarness.await(accounts.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount).id.toHexString()
        val add = JobHarness.viewModel(AddBankTransactionViewModel::class.java)
        add.setParentBankAccountId(id)
        add.setTransactionColorCode(TransactionColorCode.RED_NEGATIVE_TRANSACTION)
        add.cureateAndSaveBillPriceInBillMode("1,250")
        add.setTransactionDescription("rent")
        add.createTransaction()
        JobHarness.await(add.responseCreateTransaction)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.bankTransactionsFragment, bundleOf(BankTransactionsFragment.BANK_ID to id))
        JobHarness.waitFor("the transactions screen") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        val screen = shown() as BankTransactionsFragment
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
        val view = tapTransaction().requireView()
        assertEquals("rent", view.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("1,250", view.findViewById<TextView>(R.id.tv_total_price).text.toString())
        assertEquals("از Mellat", view.findViewById<TextView>(R.id.tv_partner).text.toString())
    }

    /** The sheet's edit button opens the edit screen on the same transaction, through the transactions screen's listener. */
    @Test
    fun theSheetsEditOpensTheEditScreen() {
        val sheet = tapTransaction()
        val host = sheet.requireParentFragment().requireParentFragment()
        sheet.requireView().findViewById<android.view.View>(R.id.btn_edit).performClick()
        JobHarness.waitFor("the edit screen") { (host.childFragmentManager.primaryNavigationFragment as? EditBankTransactionFragment)?.isResumed == true }
        val edit = host.childFragmentManager.primaryNavigationFragment as EditBankTransactionFragment
        JobHarness.waitFor("the amount") { edit.binding.edtPriceTransaction.text.toString() == "1250" }
        assertEquals("rent", edit.binding.itemListTransactionDescription.hintText)
    }
}
