package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.b
import stubserver.l

/** An amount-only edit of a bank transaction saves, and delete prompts ask to delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensDeletePromptsJobTest {
    private lateinit var main: MainActivity
    private lateinit var bankId: String
    private lateinit var txId: String

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Taps [v] as a user can: shown, with a size and a word or an icon. */
    private fun tap(v: View) {
        assertTrue("$v shown=${v.isShown} ${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0 &&
            ((v as? TextView)?.text?.isNotEmpty() == true || (v as? ImageView)?.drawable != null || (v is ViewGroup && v.children.any { it is TextView && it.text.isNotEmpty() })))
        v.performClick()
    }

    /** Taps the innermost clickable Compose node on the screen that shows [word], laid out with a size. */
    private fun tapNode(word: String) {
        fun node() = ComposeWindows.nodes(main).lastOrNull { n -> SemanticsActions.OnClick in n.config && ComposeWindows.all(n).any { it.text() == word } }
        JobHarness.waitFor("'$word'") { node() != null }
        assertTrue(node()!!.size.width > 0 && node()!!.size.height > 0)
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The edit screen of a 1,250 rent withdrawal: bank tab, the account's row, the rent row, its sheet's edit. */
    private fun editScreen(): EditBankTransactionFragment {
        bankId = newBankAccount("Mellat")
        newRentWithdrawal(bankId)
        txId = runBlocking { JobHarness.db.bankDao().loadTransactionsAsync(bankId) }.single { it.description == "rent" }.id.toHexString()
        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        tapNode("Mellat")
        JobHarness.waitFor("the account's transactions") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        val list = shown() as BankTransactionsFragment
        JobHarness.waitFor("the account loaded") { list.viewModel.pageState.value.bankAccount != null }
        tapNode("rent")
        fun sheet() = list.childFragmentManager.fragments.filterIsInstance<BottomSheetViewTransaction>().firstOrNull { it.isResumed }
        JobHarness.waitFor("the transaction's sheet") { sheet() != null }
        tap(sheet()!!.requireView().findViewById(R.id.btn_edit))
        JobHarness.waitFor("the edit screen") { (shown() as? EditBankTransactionFragment)?.isResumed == true }
        return (shown() as EditBankTransactionFragment).also { edit ->
            JobHarness.waitFor("the amount") { edit.binding.edtPriceTransaction.text.toString() == "1250" }
        }
    }

    @After
    fun close() = JobHarness.closeScreens()

    /** The keypad's hide key, as a user clears the keypad off the screen's buttons. */
    private fun hideKeypad(edit: EditBankTransactionFragment) {
        tap(edit.binding.keyboard.btnHide)
        JobHarness.waitFor("the keypad hidden") { !edit.binding.keyboard.root.isShown }
    }

    /** J16: only the amount changed on the shown keypad enables "ذخیره تغییرات", which stores the new amount. */
    @Test
    fun anAmountOnlyChangeIsSaved() {
        val edit = editScreen()
        val b = edit.binding
        assertFalse(b.btnSaveTransaction.isEnabled)
        tap(b.keyboard.btnZero)
        assertEquals("12500.0", b.edtPriceTransaction.text.toString())
        JobHarness.waitFor("save enabled") { b.btnSaveTransaction.isEnabled }
        hideKeypad(edit)
        assertEquals("ذخیره تغییرات", b.btnSaveTransaction.text.toString())
        tap(b.btnSaveTransaction)
        JobHarness.waitFor("the new amount on the stand-in") { JobHarness.srv.store.c("bankTransactions")[txId]!!.l("credit") == -125000L }
        JobHarness.waitFor("the new amount in Room") { runBlocking { JobHarness.db.bankDao().loadTransactionsAsync(bankId) }.single { it.description == "rent" }.credit == -125000L }
    }

    /** J16: the edit screen's delete asks its question in full with cancel and delete; delete removes the transaction. */
    @Test
    fun theBankTransactionsDeleteAsksToDelete() {
        val edit = editScreen()
        hideKeypad(edit)
        tap(edit.binding.btnDeleteTransaction)
        val dialog = ShadowDialog.getLatestDialog()
        val question = dialog.findViewById<TextView>(R.id.tv_title)
        assertEquals("آیا از حذف این تراکنش مطمئن هستید؟", question.text.toString())
        JobHarness.waitFor("the question laid out") { question.layout != null }
        assertTrue(question.isShown && question.layout.getLineEnd(question.lineCount - 1) == question.text.length && question.height >= question.layout.height)
        assertEquals("انصراف", dialog.findViewById<TextView>(R.id.tv_reject).also { assertTrue(it.isShown && it.width > 0) }.text.toString())
        val delete = dialog.findViewById<TextView>(R.id.tv_approve)
        assertEquals("حذف", delete.text.toString())
        tap(delete)
        JobHarness.waitFor("deleted on the stand-in") { JobHarness.srv.store.c("bankTransactions")[txId]!!.b("deleted") }
        JobHarness.waitFor("back on the transactions") { (shown() as? BankTransactionsFragment)?.isResumed == true }
    }

    /** J11: a bill's delete, from its sheet on the partner's ledger, asks with the word delete, not archive. */
    @Test
    fun theBillsDeleteSaysDelete() {
        BillsSetup.user()
        val made = BillsSetup.newBill("Ali " + (1000..9999).random(), "5000")
        val (main, ledger) = openLedger(storedPartner(made.partnerId!!))
        this.main = main
        JobHarness.waitFor("the bill's row") { ledger.billsAdapterPaging.itemCount == 1 && ledger.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        tap(ledger.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewBill && it.isResumed } as BottomSheetViewBill?
        JobHarness.waitFor("the bill's sheet") { sheet()?.binding?.btnDelete?.isShown == true }
        tap(sheet()!!.binding.btnDelete)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.ask_delete_bill), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("حذف", dialog.findViewById<TextView>(R.id.tv_approve).text.toString())
    }
}
