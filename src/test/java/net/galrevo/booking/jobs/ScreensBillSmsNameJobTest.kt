package net.galrevo.booking.jobs

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.key
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J9: the bill's success sheet previews the SMS with the partner's name, for a received and a paid bill. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensBillSmsNameJobTest {
    @After fun close() = JobHarness.closeScreens()

    /** Two partners' ledgers, a received bill of 3,600 for one and a paid bill for the other, saved through the form. */
    @Test
    fun theSmsPreviewNamesThePartner() {
        JobHarness.signIn()
        BillsSetup.online(true)
        val book = newBook("shop-sms-" + (1000..9999).random())
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        for ((name, received) in listOf("Mina-" + (1000..9999).random() to true, "Omid-" + (1000..9999).random() to false)) {
            val partner = newPartner(book, name, JobHarness.freshPhone("0912"))
            val (main, ledger) = openLedger(partner.sortable())
            val add = ledger.binding.btnNewBill
            assertTrue(add.isShown && add.width > 0)
            add.performClick()
            fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetDoubleButtons && it.isResumed } as BottomSheetDoubleButtons?
            JobHarness.waitFor("the bill kind sheet") { sheet() != null }
            // "پول گرفتم" or "پول دادم"
            val kind = if (received) sheet()!!.binding!!.btnGreen else sheet()!!.binding!!.btnRed
            JobHarness.waitFor("the kind's word") { kind.isShown && kind.width > 0 && kind.text.isNotEmpty() }
            kind.performClick()
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(BillInvoiceActivity::class.java.name, started.intent.component!!.className)
            val form = JobHarness.activity(BillInvoiceActivity::class.java, started.intent)
            JobHarness.waitFor("the bill form") { texts(form).containsAll(listOf(name, if (received) "پول گرفتم" else "پول دادم")) }
            press(form, if (received) "دریافت کردم" else "پرداخت کردم")
            for (k in listOf("3", "6", "0", "0")) key(form, k)
            JobHarness.waitFor("the typed amount") { texts(form).contains("3,600") }
            press(form, "ثبت")
            JobHarness.waitFor("the success sheet") { texts(form).contains("ثبت موفق!") }
            press(form, "ارسال پیامک اطلاع رسانی")
            val said = if (received) "3,600 تومان به $name دادید." else "3,600 تومان از $name گرفتید."
            JobHarness.waitFor("the preview naming $name") { texts(form).any { it.startsWith(said) } }
            JobHarness.closeScreens()
        }
    }
}
