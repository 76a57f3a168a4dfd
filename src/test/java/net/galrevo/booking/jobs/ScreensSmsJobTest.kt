package net.galrevo.booking.jobs

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.activities.ManualSmsBillInputActivity
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import com.google.gson.Gson
import unnamed.BankSmsWithPartnerAndBook
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import kotlinx.coroutines.runBlocking
import unnamed.InvoiceDataSource
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.collect
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.utilModule.general.CurrencyHelp
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowChoreographer
import stubserver.l
import stubserver.s
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J21: the bank-SMS screen, opened from the books screen's menu inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensSmsJobTest {
    /** Opens the SMS screen from the books screen's menu item, as the app does, and gives its view. */
    private fun openSmsScreen(main: MainActivity = JobHarness.activity(MainActivity::class.java)): View {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        shadowOf(main).clickMenuItem(R.id.sms_menu_item)
        JobHarness.waitFor("the SMS screen") { (shown() as? SmsTransactionsFragment)?.isResumed == true }
        return shown()!!.requireView()
    }

    /**
     * Opens the SMS screen, lets its parse store the inbox up to [lastSmsId], goes back and opens it again; gives the
     * second screen's list. The first screen's list may never show what its own parse inserts: room-paging 2.8.4's
     * LimitOffsetPagingSource starts watching its tables only after its first load, and misses a write in between.
     */
    private fun openSmsScreenAfterItsParse(main: MainActivity, lastSmsId: String): RecyclerView {
        openSmsScreen(main)
        JobHarness.waitFor("the parsed SMS stored") { SharedPreferencesSettingFile.getLastBankSmsId() == lastSmsId }
        main.onBackPressedDispatcher.onBackPressed()
        return openSmsScreen(main).findViewById(R.id.rv_sms)
    }

    /**
     * A bank SMS in the phone's inbox is read, parsed by the server's templates and shown as the screen's row;
     * the row's lines, the banner's words and the count keep the app's 16dp from the screen's sides.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theSmsScreenOpenedFromTheBooksMenuShowsTheParsedBankSms() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        JobHarness.viewModel(GalrevoViewModel::class.java).getSmsTemplateAndSaveToPref()
        JobHarness.waitFor("templates") { SharedPreferencesSettingFile.getBankSmsTemplateHash().isNotEmpty() }
        SmsInbox.inbox.clear()
        SmsInbox.inbox += arrayOf<Any>("7", "+98100000", "واریز: 1,250,000 ریال", 1_700_000_000_000L)
        Robolectric.setupContentProvider(SmsInbox::class.java, "sms")
        shadowOf(JobHarness.app).grantPermissions(Manifest.permission.READ_SMS)

        val main = JobHarness.activity(MainActivity::class.java)
        val list = openSmsScreenAfterItsParse(main, "7")
        JobHarness.waitFor("the SMS row") { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1,250,000 ریال واریز به Sample Bank", row.findViewById<TextView>(R.id.tv_sms_credit).text.toString())
        assertEquals("واریز: 1,250,000 ریال", row.findViewById<TextView>(R.id.tv_sms_description).text.toString())

        val screen = list.parent.parent as View // the SMS screen's view, around its swipe-refresh list
        val count = screen.findViewById<TextView>(R.id.tv_item_count_in_filters)
        list.requestLayout() // drawn again in the window, not at the 1080px laid out above
        JobHarness.waitFor("the row, banner and count drawn") {
            list.width == main.window.decorView.width && row.isShown && count.isShown && count.text.toString() == "1 مورد"
        }
        val words = listOf(row.findViewById<TextView>(R.id.tv_sms_credit), row.findViewById(R.id.tv_sms_description),
            screen.findViewById<View>(R.id.info_sms_transactions).findViewById(R.id.tv_description), count)
        assertTrue("the row's lines, the banner's words and the count have words", words.all { it.isShown && it.width > 0 && it.text.isNotBlank() })
        assertClearOfTheWindowSides("SMS", main.window.decorView, words)
    }

    /** Tapping an SMS linked to nothing opens manual entry for the active book; its sheet's "money received" opens the bill form with the SMS. */
    @Test
    fun anUnlinkedSmsOpensManualEntryWhoseSheetOpensTheBillForm() {
        JobHarness.signIn()
        val book = newBook("shop").bookId.toHexString()
        SharedPreferencesSettingFile.setActiveBookKey(book)
        JobHarness.viewModel(GalrevoViewModel::class.java).getSmsTemplateAndSaveToPref()
        JobHarness.waitFor("templates") { SharedPreferencesSettingFile.getBankSmsTemplateHash().isNotEmpty() }
        SmsInbox.inbox.clear()
        SmsInbox.inbox += arrayOf<Any>("7", "+98100000", "واریز: 5,600,000 ریال", 1_700_000_000_000L)
        Robolectric.setupContentProvider(SmsInbox::class.java, "sms")
        shadowOf(JobHarness.app).grantPermissions(Manifest.permission.READ_SMS)

        val list = openSmsScreenAfterItsParse(JobHarness.activity(MainActivity::class.java), "7")
        JobHarness.waitFor("the SMS row") { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val manual = shadowOf(JobHarness.app).nextStartedActivity
        assertEquals(ManualSmsBillInputActivity::class.java.name to book, manual.component!!.className to manual.getStringExtra("bookKey"))

        val entry = JobHarness.activity(ManualSmsBillInputActivity::class.java, manual)
        val sheet = entry.supportFragmentManager.findFragmentByTag("sms_action")!!.requireView()
        val received = sheet.findViewById<TextView>(R.id.btn_first_action)
        assertEquals("پول گرفتم", received.text.toString())
        received.performClick()
        val form = shadowOf(JobHarness.app).nextStartedActivity
        assertEquals(BillInvoiceActivity::class.java.name to "RECEIVE", form.component!!.className to form.getStringExtra("billType"))
        assertEquals(5_600_000L, Gson().fromJson(form.getStringExtra("smsItem"), BankSmsWithPartnerAndBook::class.java).bankSmsItem.smsCredit)

        ShadowChoreographer.setPaused(true) // the forms' Popups (partner suggestions, tooltips) ask for a frame every frame
        // the sheet's "income" opens the income form with the SMS's rials in toman, the form's unit
        val again = JobHarness.activity(ManualSmsBillInputActivity::class.java, manual)
        again.supportFragmentManager.findFragmentByTag("sms_action")!!.requireView().findViewById<TextView>(R.id.btn_second_action).performClick()
        val income = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(JobHarness.app).nextStartedActivity)
        JobHarness.waitFor("the income's amount") { texts(income).contains("560,000") }

        // the form keeps the SMS's amount (in the book's currency); saved for a new partner, the bill is linked to the SMS
        BillsSetup.online(true)
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        val bill = JobHarness.activity(BillInvoiceActivity::class.java, form)
        val amount = if (CurrencyHelp.bookCurrencySymbol == CurrencyHelp.CURRENCY_RIALS) "5,600,000" else "560,000"
        JobHarness.waitFor("the SMS's amount") { texts(bill).contains(amount) }
        ComposeWindows.idle()
        assertTrue(texts(bill).contains(amount))
        fun field() = ComposeWindows.nodes(bill).firstOrNull { SemanticsActions.SetText in it.config && ComposeWindows.all(it).any { n -> n.text()?.startsWith("نام طرف") == true } }
        JobHarness.waitFor("the partner field") { field() != null }
        field()!!.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Reza"))
        press(bill, " افزودن Reza")
        press(bill, "ثبت")
        fun <T> stored(read: () -> T): T = synchronized(JobHarness.srv) { read() }
        JobHarness.waitFor("the bill on the stand-in") { stored { JobHarness.srv.store.c("bills").items.values.any { it.l("credit") == 5_600_000L } } }
        val billId = stored { JobHarness.srv.store.c("bills").items.values.single { it.l("credit") == 5_600_000L }.s("id") }
        // dated as the SMS (1_700_000_000_000: 2023-11-14 22:13:20 UTC), to the minute the form keeps
        assertEquals("2023-11-14T22:13", stored { JobHarness.srv.store.c("bills")[billId]!!.s("createdAt")!!.take(16) })
        JobHarness.waitFor("the SMS linked to the bill") { BillsSetup.rows("select smsConnectingId, smsConnectingType from SmsItem where smsId = '7'") == listOf(listOf(billId, "BILL")) }
        JobHarness.closeScreens()
    }

    /** Without READ_SMS the screen shows the empty page (whose button asks for it) and hides the filter bar, even with SMS in the inbox. */
    @Test
    fun withoutSmsPermissionTheScreenShowsTheEmptyPage() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        SmsInbox.inbox.clear()
        SmsInbox.inbox += arrayOf<Any>("7", "+98100000", "واریز: 1,250,000 ریال", 1_700_000_000_000L)
        Robolectric.setupContentProvider(SmsInbox::class.java, "sms")
        val view = openSmsScreen()
        JobHarness.waitFor("the empty page") { view.findViewById<View>(R.id.empty_page_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_filter_sort_search).visibility)
        assertEquals(0, view.findViewById<RecyclerView>(R.id.rv_sms).adapter!!.itemCount)
    }

    /** An SMS linked to a bill shows the bill's partner, and a tap opens that partner's screen by the SMS screen's action. */
    @Test
    fun anSmsLinkedToABillShowsThePartnerAndOpensThePartnersScreen() {
        BillsSetup.user()
        val billId = BillsSetup.newBill("Ali", "5000").billId!!
        JobHarness.viewModel(GalrevoViewModel::class.java).getSmsTemplateAndSaveToPref()
        JobHarness.waitFor("templates") { SharedPreferencesSettingFile.getBankSmsTemplateHash().isNotEmpty() }
        SmsInbox.inbox.clear()
        SmsInbox.inbox += arrayOf<Any>("7", "+98100000", "برداشت 50,000 ریال", 1_700_000_000_000L)
        Robolectric.setupContentProvider(SmsInbox::class.java, "sms")
        shadowOf(JobHarness.app).grantPermissions(Manifest.permission.READ_SMS)

        val main = JobHarness.activity(MainActivity::class.java)
        val list = openSmsScreenAfterItsParse(main, "7")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the SMS row") { list.adapter!!.itemCount == 1 }
        runBlocking { (JobHarness.component.bankSmsRepositoryImplProvider.get() as InvoiceDataSource).saveSmsConnectionAndSync("7", billId, BankSmsConnectingType.BILL) }
        fun row(): View? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)?.itemView
        }
        JobHarness.waitFor("the partner on the row") { row()?.findViewById<TextView>(R.id.tv_sms_partner_name)?.text?.toString() == "Ali" }
        row()!!.performClick()
        JobHarness.waitFor("the partner's screen") { (shown() as? CustomerFragment)?.isResumed == true }
    }
}
