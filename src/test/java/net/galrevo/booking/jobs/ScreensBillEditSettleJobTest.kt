package net.galrevo.booking.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.all
import net.galrevo.booking.jobs.ComposeWindows.idle
import net.galrevo.booking.jobs.ComposeWindows.nodes
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.b
import stubserver.s
import unnamed.BankAccount
import unnamed.ChangeAmount
import unnamed.CreatePartner
import unnamed.LoadStatus
import unnamed.SelectPaymentMethod
import unnamed.SuccessResult

/** J11: a bill settled through a bank account, edited from its ledger sheet, keeps its settlement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensBillEditSettleJobTest {
    @After
    fun close() = JobHarness.closeScreens()

    /**
     * A bill of 1,290 toman paid from an account; its ledger row, its sheet's edit: the form shows the account picked,
     * and saved with a new description the bill keeps its transaction on that account, at the stand-in and in Room.
     */
    @Test
    fun aBankSettledBillKeepsItsTransactionWhenItsDescriptionIsEdited() {
        BillsSetup.user()
        val name = "Saderat-" + (1000..9999).random()
        val accounts = JobHarness.viewModel(BankAccountsViewModel::class.java)
        accounts.createBankAccount(name, null, null, ObjectId())
        val acc = (JobHarness.await(accounts.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
        val made = BillsSetup.billForm()
        made.reduce(CreatePartner("Ali" + (1000..9999).random(), null))
        made.reduce(ChangeAmount("1290"))
        made.reduce(SelectPaymentMethod(acc.toEntity()))
        BillsSetup.submit(made, "PAID")
        JobHarness.waitFor("the bill saved") { made.successSheetState.value.requestLoadingState == LoadStatus.Success }
        val billId = made.billId!!

        val (main, ledger) = openLedger(storedPartner(made.partnerId!!))
        fun row() = ledger.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
        JobHarness.waitFor("the bill's row") { row()?.let { it.isShown && it.width > 0 } == true }
        row()!!.performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewBill && it.isResumed } as BottomSheetViewBill?
        JobHarness.waitFor("the sheet's edit, the account named") {
            sheet()?.binding?.let { it.btnEdit.isShown && it.btnEdit.width > 0 && it.btnEdit.text.isNotBlank() && it.tvBankAccountName.text == name } == true
        }
        sheet()!!.binding.btnEdit.performClick()
        JobHarness.waitFor("the bill form started") { shadowOf(main).peekNextStartedActivity() != null }
        val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivity)
        try { JobHarness.waitFor("the edit form on the bill's account") { texts(form).containsAll(listOf("ویرایش پرداختی", "1,290", name)) } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts(form)}") }

        fun holds(n: SemanticsNode, text: String) = all(n).any { it.text() == text }
        val note = nodes(form).first { SemanticsActions.SetText in it.config && holds(it, "توضیحات") }
        note.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rent of May"))
        idle()
        press(form, "ذخیره تغییرات")
        JobHarness.waitFor("the edit on the stand-in") { JobHarness.srv.store.c("bills")[billId]?.s("describe") == "rent of May" }
        val kept = JobHarness.srv.store.c("bankTransactions").items.values.filter { it.s("connectingId") == billId && !it.b("deleted") }
        assertEquals(listOf(acc.id.toHexString() to "-12900"), kept.map { it.s("accountId") to it.s("credit") })
        JobHarness.waitFor("the transaction in Room") {
            BillsSetup.rows("select transactionBankId from BankTransaction where transactionConnectingId = ? and transactionDeleted = 0", billId) ==
                listOf(listOf(acc.id.toHexString()))
        }
    }
}
