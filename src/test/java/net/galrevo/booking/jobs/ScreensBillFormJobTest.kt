package net.galrevo.booking.jobs

import android.content.Intent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.s
import unnamed.PartnerDto2

/** J9's bill form (BillInvoiceActivity, route create_bill), opened from the partner ledger's new-bill button. */
@RunWith(RobolectricTestRunner::class)
class ScreensBillFormJobTest {
    /** A signed-in user with an active book, the bill quota pulled, and a partner [name] opened in the ledger. */
    private fun ledger(name: String): Triple<MainActivity, CustomerFragment, PartnerDto2> {
        JobHarness.signIn()
        val book = newBook("shop-$name")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        val partner = newPartner(book, name)
        val (main, ledger) = openLedger(partner.sortable())
        return Triple(main, ledger, partner)
    }

    /** The ledger's new-bill button, then the sheet's "gave money" button: the bill form, as the ledger starts it. */
    private fun openBillForm(main: MainActivity, ledger: CustomerFragment): Pair<BillInvoiceActivity, Intent> {
        ledger.binding.btnNewBill.performClick()
        JobHarness.waitFor("the bill kind sheet") { ledger.childFragmentManager.fragments.any { it is BottomSheetDoubleButtons && it.isResumed } }
        val sheet = ledger.childFragmentManager.fragments.single { it is BottomSheetDoubleButtons } as BottomSheetDoubleButtons
        sheet.binding!!.btnRed.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(BillInvoiceActivity::class.java.name, started.intent.component!!.className)
        val form = JobHarness.activity(BillInvoiceActivity::class.java, started.intent)
        JobHarness.waitFor("the bill form") { texts(form).contains("پول دادم") }
        return form to started.intent
    }

    /** The ledger's new-bill button opens the bill form on the paid side with the ledger's partner. */
    @Test
    fun theLedgersNewBillButtonOpensTheFormWithItsPartner() {
        val name = "Ali-" + (100000..999999).random()
        val (main, ledger, _) = ledger(name)
        val (form, _) = openBillForm(main, ledger)
        JobHarness.waitFor("the ledger's partner") { texts(form).containsAll(listOf(name, "پرداخت کردم", "ثبت")) }
        JobHarness.closeScreens()
    }

    /** The save button checks the form first: with no amount it says so and sends nothing. */
    @Test
    fun theSaveButtonRefusesABillWithNoAmount() {
        val name = "Reza-" + (100000..999999).random()
        val (main, ledger, partner) = ledger(name)
        val (form, _) = openBillForm(main, ledger)
        press(form, "ثبت")
        JobHarness.waitFor("the message") { texts(form).contains("مبلغ ورودی نمی\u200cتواند صفر باشد") }
        assertTrue(JobHarness.srv.store.c("bills").items.values.none { it.s("partnerID") == partner.partnerId.toHexString() })
        JobHarness.closeScreens()
    }
}
