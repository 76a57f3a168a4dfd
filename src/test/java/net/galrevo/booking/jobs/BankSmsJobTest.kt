package net.galrevo.booking.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.app.Activity
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import net.galrevo.booking.JobHarness
import net.galrevo.booking.MyFirebaseMessagingService
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.LockScreenActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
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

    /** A bank SMS arriving (SMS_RECEIVED to the manifest's SmsReceiver) is parsed by the templates and told in a notification. */
    @Test
    fun anIncomingBankSmsIsToldInANotification() {
        JobHarness.signIn()
        JobHarness.viewModel(GalrevoViewModel::class.java).getSmsTemplateAndSaveToPref()
        JobHarness.waitFor("templates") { SharedPreferencesSettingFile.getBankSmsTemplateHash().isNotEmpty() }
        val notifications = shadowOf(JobHarness.app.getSystemService(NotificationManager::class.java))
        JobHarness.app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(deliverPdu("98100000", "واریز: 1,250,000 ریال"))).putExtra("format", "3gpp"))
        JobHarness.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("واریز: 1,250,000 ریال", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(true, shown.contentIntent.let { shadowOf(it).savedIntent.getBooleanExtra("should_go_to_sms_panel", false) })

        // its tap opens the launcher, whose route (a signed-in user; then with a PIN, through the lock screen) ends on MainActivity showing the SMS screen
        JobHarness.settings().edit().putInt("current_style_login_register", 5).commit()
        for (pin in listOf(false, true)) {
            JobHarness.settings().edit().putBoolean("active_pin_code_app", pin).putString("pin_code_app", "1234").commit()
            JobHarness.closeScreens()
            generateSequence { shadowOf(JobHarness.app).nextStartedActivity }.count() // what the screens before started
            var next = shadowOf(shown.contentIntent).savedIntent
            while (next.component!!.className != MainActivity::class.java.name) {
                @Suppress("UNCHECKED_CAST")
                val screen = JobHarness.activity(Class.forName(next.component!!.className) as Class<Activity>, next)
                if (screen is LockScreenActivity) screen.findViewById<EditText>(R.id.lock_otp).setText("1234")
                JobHarness.waitFor("the next screen", 30_000) { shadowOf(JobHarness.app).peekNextStartedActivity() != null }
                next = shadowOf(JobHarness.app).nextStartedActivity
            }
            val host = JobHarness.activity(MainActivity::class.java, next).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            JobHarness.waitFor("the SMS screen") { host.childFragmentManager.primaryNavigationFragment is SmsTransactionsFragment }
        }
    }

    /** A push shown before a bank SMS keeps its own tap: the SMS notification's panel flag doesn't reach it. */
    @Test
    fun aPushShownBeforeABankSmsDoesNotOpenTheSmsPanel() {
        JobHarness.signIn()
        JobHarness.viewModel(GalrevoViewModel::class.java).getSmsTemplateAndSaveToPref()
        JobHarness.waitFor("templates") { SharedPreferencesSettingFile.getBankSmsTemplateHash().isNotEmpty() }
        val notifications = shadowOf(JobHarness.app.getSystemService(NotificationManager::class.java))
        val push = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "offer"); putString("gcm.n.body", "two months free") }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        JobHarness.app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(deliverPdu("98100000", "واریز: 1,250,000 ریال"))).putExtra("format", "3gpp"))
        JobHarness.waitFor("the SMS notification") { notifications.allNotifications.size == 2 }
        val shownPush = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "offer" }
        assertEquals(false, shadowOf(shownPush.contentIntent).savedIntent.getBooleanExtra("should_go_to_sms_panel", false))
    }

    /** A GSM SMS-DELIVER PDU from an international [sender] with a UCS-2 [body], as the radio hands it on. */
    private fun deliverPdu(sender: String, body: String): ByteArray {
        val digits = (if (sender.length % 2 == 1) sender + "F" else sender).chunked(2).map { (it[1].toString() + it[0]).toInt(16).toByte() }
        val text = body.toByteArray(Charsets.UTF_16BE)
        return byteArrayOf(0, 4, sender.length.toByte(), 0x91.toByte()) + digits + byteArrayOf(0, 8, 0x62, 0x21, 0x81.toByte(), 0x01, 0, 0, 0x00, text.size.toByte()) + text
    }
}
