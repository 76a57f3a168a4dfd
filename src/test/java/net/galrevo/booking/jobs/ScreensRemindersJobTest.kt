package net.galrevo.booking.jobs

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.reminders.ReminderCreateUpdateFragment
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PartnerDto2
import unnamed.PartnerRepository
import unnamed.RemindersListItemState
import unnamed.SuccessResult
import unnamed.formatDateWithTime

/** The reminders part's screens (J20), opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensRemindersJobTest {
    /** A partner "ali" in a new active book and a reminder about him made through ViewModelReminders. */
    private fun reminder(text: String, due: LocalDateTime): RemindersListItemState {
        JobHarness.signIn()
        val bookId = newBook("shop").bookId.toHexString()
        SharedPreferencesSettingFile.setActiveBookKey(bookId)
        val partners = JobHarness.component.currencyPreferencesProvider.get() as PartnerRepository
        val made = runBlocking { partners.createPartner("ali", null, null, null, null, bookId, ObjectId().toHexString()) }
        val vm = JobHarness.viewModel(ViewModelReminders::class.java)
        vm.setPartnerId(((made as SuccessResult).data as PartnerDto2).partnerId.toHexString())
        vm.updateDescription(text)
        vm.updateDueAt(due)
        vm.createOrUpdateReminder(false)
        JobHarness.await(vm.responseCreateOrUpdateReminder)
        return JobHarness.rows(vm.getAllRemindersPaging()).filterIsInstance<RemindersListItemState>().single()
    }

    /** The edit form, opened with the reminder as the reminder sheet's edit action opens it, shows its text and due time. */
    @Test
    fun theEditFormShowsTheReminder() {
        val due = LocalDateTime.of(2030, 1, 2, 10, 0)
        val item = reminder("collect the rent", due)
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the start screen") { shown()?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(
            R.id.create_update_reminder_fragment, bundleOf("reminder_item" to Gson().toJson(item.item.reminder)))
        JobHarness.waitFor("the reminder form") { (shown() as? ReminderCreateUpdateFragment)?.isResumed == true }
        val view = shown()!!.requireView()
        assertEquals("collect the rent", view.findViewById<EditText>(R.id.et_description).text.toString())
        JobHarness.waitFor("the due time") { view.findViewById<TextView>(R.id.btn_date).text == due.formatDateWithTime() }
        assertEquals(main.getString(R.string.edit_reminder), view.findViewById<TextView>(R.id.btn_submit).text)
    }
}
