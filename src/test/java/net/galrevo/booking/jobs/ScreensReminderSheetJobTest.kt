package net.galrevo.booking.jobs

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import java.time.LocalDateTime
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.entities.Reminder
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetReminder
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SortablePartner
import unnamed.formatIsoDateTime

/** J32: the reminder sheet a notification tap opens (NotificationsFragment is not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class ScreensReminderSheetJobTest {
    /**
     * Shown from a screen of MainActivity as NotificationsFragment shows it, the sheet says when the reminder falls due and
     * names the customer on its buttons; call and SMS open the dialer and the SMS app with the customer's number, the
     * customer button opens the customer's page, and each of them, like "understood", closes the sheet.
     */
    @Test
    fun theReminderSheetShowsTheDueDateAndActsOnTheCustomer() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val ali = newPartner(book, "Ali", "09121234567").sortable()
        val reminder = Reminder(ObjectId(), "collect the rent", LocalDateTime.of(2030, 1, 2, 10, 0).formatIsoDateTime(), ali.partnerId)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the start screen") { shown()?.isResumed == true }
        fun open(): BottomSheetReminder {
            val from = shown()!!
            BottomSheetReminder().apply {
                showGoToCustomer = true; customer = ali; this.reminder = reminder
                title = "یادآور برای " + ali.name; text = reminder.description
            }.show(from.childFragmentManager, "show_rem")
            JobHarness.waitFor("the reminder sheet") { (from.childFragmentManager.findFragmentByTag("show_rem") as? BottomSheetReminder)?.isResumed == true }
            return from.childFragmentManager.findFragmentByTag("show_rem") as BottomSheetReminder
        }
        fun BottomSheetReminder.press(button: (BottomSheetReminder) -> android.view.View) {
            button(this).performClick()
            JobHarness.waitFor("the sheet to close") { !isAdded }
        }

        val sheet = open()
        assertEquals("این یادآور در تاریخ 1408/10/13 سررسید خواهد شد", sheet.binding.tvDueDate.text.toString())
        assertEquals("collect the rent", sheet.binding.tvInfo.text.toString())
        assertEquals(listOf("تماس با Ali", "ارسال پیامک به Ali", "برو به صفحه Ali", main.getString(R.string.understood)),
            listOf(sheet.binding.btnCallButton, sheet.binding.btnSendSms, sheet.binding.btnGoToCustomer, sheet.binding.btnDismiss).map { it.textView.text.toString() })

        sheet.press { it.binding.btnCallButton }
        shadowOf(main).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL to "tel:${ali.phone}", it.action to it.dataString) }
        open().press { it.binding.btnSendSms }
        shadowOf(main).nextStartedActivity.let { assertEquals(Intent.ACTION_SENDTO to "smsto:${ali.phone}", it.action to it.dataString) }

        open().press { it.binding.btnGoToCustomer }
        JobHarness.waitFor("the customer's page") { (shown() as? CustomerFragment)?.isResumed == true }
        val passed = Gson().fromJson(shown()!!.requireArguments().getString("serializedPartner"), SortablePartner::class.java)
        assertEquals(ali.partnerId to "Ali", passed.partnerId to passed.name)

        open().press { it.binding.btnDismiss }
        JobHarness.closeScreens()
    }
}
