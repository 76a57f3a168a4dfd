package net.galrevo.booking.jobs

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.reminders.ReminderCreateUpdateFragment
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** The nodes a Compose screen shows (unmerged). */
    private fun nodes(screen: Fragment): List<SemanticsNode> {
        val root = ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root)
    }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null

    /** Opens the reminders screen from the More screen's "یادآورها" row. */
    private fun openReminders(): Pair<MainActivity, RemindersFragment> {
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "یادآورها" } } == true }
        nodes(shown()!!).single { it.text() == "یادآورها" }.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the reminders screen") { (shown() as? RemindersFragment)?.isResumed == true }
        return main to shown() as RemindersFragment
    }

    /** The reminders screen (from More) lists the reminder under its partner's name. */
    @Test
    fun theRemindersScreenListsTheReminder() {
        reminder("collect the rent", LocalDateTime.of(2030, 1, 2, 10, 0))
        val (_, screen) = openReminders()
        JobHarness.waitFor("the reminder's row") { nodes(screen).mapNotNull { it.text() }.containsAll(listOf("ali", "collect the rent")) }
    }

    /** A tap on the row opens the reminder sheet with the partner, the text and the due status. */
    @Test
    fun aTapOnTheRowOpensTheReminderSheet() {
        reminder("pay the supplier", LocalDateTime.of(2030, 1, 3, 10, 0))
        val (main, screen) = openReminders()
        JobHarness.waitFor("the reminder's row") { nodes(screen).any { it.text() == "ali" } }
        nodes(screen).single { SemanticsActions.OnClick in it.config && it.children.any { c -> c.text() == "ali" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the reminder sheet") {
            main.supportFragmentManager.fragments.any { it is BottomSheetViewReminder && it.isResumed }
        }
        val sheet = main.supportFragmentManager.fragments.single { it is BottomSheetViewReminder } as BottomSheetViewReminder
        assertEquals("یادآور برای ali", sheet.binding.tvPartner.text.toString())
        assertEquals("pay the supplier", sheet.binding.tvDescription.text.toString())
        assertTrue(sheet.binding.tvDueDate.text.endsWith("سررسید خواهد شد"))
    }
}
