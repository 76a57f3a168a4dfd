package net.galrevo.booking.jobs

import android.widget.TextView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.key
import net.galrevo.booking.jobs.ComposeWindows.nodes
import net.galrevo.booking.jobs.ComposeWindows.pairs
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubserver.s
import unnamed.BankAccount
import unnamed.SuccessResult

/** J9's bill form: its payment-method sheet lists the book's accounts as it opens, and the bill is settled through the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensBillAccountSheetJobTest {
    @After fun close() = JobHarness.closeScreens()

    private fun tapShown(v: TextView) {
        assertTrue("'${v.text}' ${v.width}x${v.height} shown=${v.isShown}", v.isShown && v.width > 0 && v.height > 0 && v.text.isNotBlank())
        v.performClick()
    }

    /** Waits for [label] drawn with a size on the form or its sheets, then presses it. */
    private fun tap(form: BillInvoiceActivity, label: String) {
        JobHarness.waitFor("\"$label\" shown") { nodes(form).any { it.text() == label && it.size.width > 0 && it.size.height > 0 } }
        press(form, label)
    }

    /**
     * A book with a bank account (made as the bank-accounts tab makes one), a partner's ledger, its new-bill button and
     * "gave money": the amount typed, the payment-method row opens its sheet, which shows the account with nothing typed
     * into its search; the account picked and the bill saved: its transaction is on that account at the stand-in and in Room.
     */
    @Test
    fun theAccountSheetListsTheBooksAccountAsItOpens() {
        val name = "Sheet-" + (100000..999999).random()
        val account = "Mellat-$name"
        JobHarness.signIn()
        BillsSetup.online(true)
        val book = newBook("shop-$name")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        val partner = newPartner(book, name, "0912" + (1000000..9999999).random())
        val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
        vm.createBankAccount(account, null, null, ObjectId())
        val acc = (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
        val (main, ledger) = openLedger(partner.sortable())
        tapShown(ledger.binding.btnNewBill)
        JobHarness.waitFor("the bill kind sheet") { ledger.childFragmentManager.fragments.any { it is BottomSheetDoubleButtons && it.isResumed } }
        tapShown((ledger.childFragmentManager.fragments.single { it is BottomSheetDoubleButtons } as BottomSheetDoubleButtons).binding!!.subtitleView)
        val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent)
        JobHarness.waitFor("the bill form") { texts(form).contains("پول دادم") }
        // frames come with the clock from here: the form's sheets animate
        ShadowChoreographer.setPaused(true)
        tap(form, "پرداخت کردم")
        for (k in "3000") key(form, k.toString())
        tap(form, "انتخاب روش پرداخت")
        // the sheet's own window: its search field is empty and its list has the account
        fun sheet() = pairs(form).filter { (r, _) -> r.view.rootView != form.window.decorView }.map { it.second }
        try { JobHarness.waitFor("the account in the opened sheet") { sheet().any { it.text() == account && it.size.width > 0 } } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${sheet().mapNotNull { it.text() }}") }
        assertFalse(sheet().any { it.text() == "هیچ نتیجه‌ای یافت نشد" })
        tap(form, account)
        try { JobHarness.waitFor("the account picked") { texts(form).contains(account) && !texts(form).contains("انتخاب روش پرداخت") } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts(form)}") }
        tap(form, "ثبت")
        fun bills() = JobHarness.srv.store.c("bills").items.values.filter { it.s("partnerID") == partner.partnerId.toHexString() }
        JobHarness.waitFor("the bill on the stand-in") { bills().isNotEmpty() }
        val billId = bills().single().s("id")!!
        val moved = JobHarness.srv.store.c("bankTransactions").items.values.single { it.s("connectingId") == billId }
        assertEquals(acc.id.toHexString(), moved.s("accountId"))
        JobHarness.waitFor("the transaction in Room") {
            BillsSetup.rows("select transactionBankId from BankTransaction where transactionConnectingId = ?", billId) == listOf(listOf(acc.id.toHexString()))
        }
    }
}
