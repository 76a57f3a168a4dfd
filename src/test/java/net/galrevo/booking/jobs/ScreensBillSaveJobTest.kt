package net.galrevo.booking.jobs

import android.content.Intent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons
import org.robolectric.shadows.ShadowChoreographer
import net.galrevo.booking.jobs.ComposeWindows.key
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s
import unnamed.PartnerDto2

/** J9's bill form through its own controls: amount on the calculator keys, saved with its button, back on the ledger. */
@RunWith(RobolectricTestRunner::class)
class ScreensBillSaveJobTest {
    /** A signed-in user (online) with an active book, the bill quota pulled, and a partner [name] with [phone] opened in the ledger. */
    private fun ledger(name: String, phone: String): Triple<MainActivity, CustomerFragment, PartnerDto2> {
        JobHarness.signIn()
        BillsSetup.online(true)
        val book = newBook("shop-$name")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        val partner = newPartner(book, name, phone)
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

    private fun bills(partner: PartnerDto2) =
        JobHarness.srv.store.c("bills").items.values.filter { it.s("partnerID") == partner.partnerId.toHexString() }

    /** The amount typed on the calculator and saved: the bill is on the stand-in and in Room, the sheet has the phone, the ledger shows it. */
    @Test
    fun aBillMadeThroughTheFormIsOnTheLedger() = try { madeThroughTheForm() } finally { JobHarness.closeScreens() }

    private fun madeThroughTheForm() {
        val name = "Hadi-" + (100000..999999).random()
        val phone = JobHarness.freshPhone("0912")
        val (main, ledger, partner) = ledger(name, phone)
        val (form, intent) = openBillForm(main, ledger)
        // the save-and-new button is not on the bill form
        assertFalse(texts(form).contains("ثبت و جدید"))
        // a tap on the amount row opens the calculator sheet
        press(form, "پرداخت کردم")
        for (k in listOf("2", "5", "0", "0")) key(form, k)
        JobHarness.waitFor("the typed amount") { texts(form).contains("2,500") }
        press(form, "ثبت")
        JobHarness.waitFor("the bill on the stand-in") { bills(partner).isNotEmpty() }
        // 2,500 in the book's currency, stored in rials
        val credit = if (CurrencyHelp.bookCurrencySymbol == CurrencyHelp.CURRENCY_RIALS) -2500L else -25000L
        assertEquals(credit, bills(partner).single().l("credit"))
        // and in Room, from the reply's changes
        JobHarness.waitFor("the bill in Room") {
            BillsSetup.rows("select credit from Bill where billId = ?", bills(partner).single().s("id")) == listOf(listOf(credit.toString()))
        }
        JobHarness.waitFor("the success sheet") { texts(form).contains("ثبت موفق!") }
        // the partner's stored phone stands on the sheet: it asks for none
        assertEquals(false, texts(form).contains("برای ارسال پیامک، موبایل طرف\u200cحساب را وارد کنید"))
        press(form, "بازگشت")
        JobHarness.waitFor("the form closed") { form.isFinishing }
        shadowOf(main).receiveResult(intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        JobHarness.waitFor("the bill's row") { ledger.billsAdapterPaging.itemCount == 1 }
        // and the balance box follows (it read "Settled" before the save)
        val shown = ledger.binding.customerStatusView.binding.balanceBox.binding.singleBox.singleSum
        JobHarness.waitFor("the new balance") { shown.text.toString() == CurrencyHelp.toBookCurrencyDelimited(credit) }
    }

    /**
     * The main screen's add button, the red bill button: a partner typed in and taken by the suggestion list's add row
     * stays on the form (it was emptied when the field lost focus), and the saved bill creates that partner.
     */
    @Test
    fun aNewPartnerAddedOnTheFormFromTheMainButtonIsSaved() = try { newPartnerFromTheMainButton() } finally { JobHarness.closeScreens() }

    private fun newPartnerFromTheMainButton() {
        JobHarness.signIn()
        BillsSetup.online(true)
        val book = newBook("shop-fab")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        val main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<android.view.View>(R.id.fab).performClick()
        fun sheet() = main.supportFragmentManager.findFragmentByTag("bottomSheet") as BottomSheetQuadrupleButtons?
        JobHarness.waitFor("the add sheet") { sheet()?.isResumed == true }
        sheet()!!.binding.btnRedBill.performClick()
        JobHarness.waitFor("the bill form started") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BillInvoiceActivity::class.java.name, started.component!!.className)
        // the suggestion list is a Popup that asks for its position every frame: frames come with the clock
        ShadowChoreographer.setPaused(true)
        val form = JobHarness.activity(BillInvoiceActivity::class.java, started)
        val name = "Kamran Tehrani " + (1000..9999).random()
        fun field() = ComposeWindows.nodes(form).firstOrNull { SemanticsActions.SetText in it.config && ComposeWindows.all(it).any { n -> n.text()?.startsWith("نام طرف") == true } }
        JobHarness.waitFor("the partner field") { field() != null }
        field()!!.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        press(form, " افزودن $name")
        JobHarness.waitFor("the new partner's note") { texts(form).any { it.startsWith("$name به عنوان یک طرف حساب جدید") } }
        assertEquals(name, field()!!.config[SemanticsProperties.EditableText].text)
        press(form, "پرداخت کردم")
        for (k in listOf("9", "0", "0")) key(form, k)
        JobHarness.waitFor("the typed amount") { texts(form).contains("900") }
        press(form, "ثبت")
        // the stand-in's store is read under its lock: its connection threads write it
        fun <T> stored(read: () -> T): T = synchronized(JobHarness.srv) { read() }
        JobHarness.waitFor("the partner on the stand-in") { stored { JobHarness.srv.store.c("partners").items.values.any { it.s("name") == name } } }
        val partner = stored { JobHarness.srv.store.c("partners").items.values.single { it.s("name") == name } }
        JobHarness.waitFor("the bill on the stand-in") { stored { JobHarness.srv.store.c("bills").items.values.any { it.s("partnerID") == partner.s("id") } } }
    }

    /** A stored bill opened from its ledger row's sheet, its amount changed on the calculator and saved: the change reaches the stand-in. */
    @Test
    fun anEditedBillReachesTheStandIn() = try { edited() } finally { JobHarness.closeScreens() }

    private fun edited() {
        val name = "Saba-" + (100000..999999).random()
        val (main, ledger, partner) = ledger(name, JobHarness.freshPhone("0912"))
        initialBalance(partner, -30000)
        // the stored bill dates from last year: the edit keeps that date
        val date = "2025-03-05T10:20:00.000Z"
        JobHarness.db.openHelper.writableDatabase.execSQL("update Bill set createdAt = ? where partnerId = ?", arrayOf(date, partner.partnerId.toHexString()))
        ledger.billsAdapterPaging.refresh()
        JobHarness.waitFor("the bill's row with that date") { ledger.billsAdapterPaging.snapshot().items.singleOrNull()?.bill?.createdAt == date }
        ledger.binding.recyclerView.row(0).performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewBill && it.isResumed } as BottomSheetViewBill?
        JobHarness.waitFor("the bill's sheet") { sheet() != null }
        sheet()!!.binding.btnEdit.performClick()
        JobHarness.waitFor("the bill form started") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        val form = JobHarness.activity(BillInvoiceActivity::class.java, started)
        JobHarness.waitFor("the stored bill") { texts(form).contains("ویرایش پرداختی") }
        // a 0 after the stored amount: ten times the bill
        press(form, "پرداخت کردم")
        key(form, "0")
        press(form, "ذخیره تغییرات")
        JobHarness.waitFor("the edit on the stand-in") { bills(partner).singleOrNull()?.l("credit") == -300000L }
        assertEquals(date, bills(partner).single().s("createdAt"))
    }
}
