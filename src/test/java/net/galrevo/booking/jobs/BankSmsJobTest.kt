package net.galrevo.booking.jobs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone's SMS inbox (content://sms/), which Robolectric lacks: the rows of [inbox]. */
class SmsInbox : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "address", "body", "date")).apply { inbox.forEach { addRow(it) } }
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    companion object { val inbox = mutableListOf<Array<Any>>() }
}

/** J21: bank SMS read from the phone, parsed by the server's templates and kept in Room. */
@RunWith(RobolectricTestRunner::class)
class BankSmsJobTest {
    @Test
    fun bankSmsAreParsedByTheTemplatesAndStored() {
        JobHarness.signIn()
        JobHarness.viewModel(GalrevoViewModel::class.java).getSmsTemplateAndSaveToPref()
        JobHarness.waitFor("templates") { SharedPreferencesSettingFile.getBankSmsTemplateHash().isNotEmpty() }
        SmsInbox.inbox.clear()
        SmsInbox.inbox += arrayOf<Any>("7", "+98100000", "واریز: 1,250,000 ریال", 1_700_000_000_000L)
        SmsInbox.inbox += arrayOf<Any>("8", "+98100000", "برداشت 40,000 ریال", 1_700_000_100_000L)
        SmsInbox.inbox += arrayOf<Any>("9", "+98100000", "رمز پویا 12,345", 1_700_000_200_000L)
        Robolectric.setupContentProvider(SmsInbox::class.java, "sms")
        shadowOf(JobHarness.app).grantPermissions(Manifest.permission.READ_SMS)
        val vm = JobHarness.viewModel(SmsTransactionsViewModel::class.java)
        vm.setSmsAccessPermission(true)
        vm.checkAndParseNewSmsIfNeeded()
        JobHarness.waitFor("SMS stored") { SharedPreferencesSettingFile.getLastBankSmsId() == "9" }
        assertEquals(listOf(listOf("7", "1250000", "DEPOSIT"), listOf("8", "40000", "WITHDRAW")),
            BillsSetup.rows("select smsId, smsCredit, smsType from SmsItem order by smsId"))
    }
}
