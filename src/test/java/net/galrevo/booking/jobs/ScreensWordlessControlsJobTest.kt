package net.galrevo.booking.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.reminders.ReminderCreateUpdateFragment
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.json
import stubserver.s
import stubserver.set
import unnamed.ChatwootConfigStore
import unnamed.ChatwootCredentials

/** Controls that the code makes clickable show a word (and icon) and a size before they are tapped. */
@RunWith(RobolectricTestRunner::class)
class ScreensWordlessControlsJobTest {
    /** [view] is shown with a size and says [word]; then it is tapped. */
    private fun tapShown(view: View, word: String) {
        assertTrue("shown", view.isShown && view.width > 0 && view.height > 0)
        assertEquals(word, (view as? TextView ?: (view as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        view.performClick()
    }

    private fun nodes(screen: Fragment): List<SemanticsNode> {
        val root = ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root)
    }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null

    /** J20: the reminder's sheet, from its row on the reminders screen (More), shows its edit action with its word and icon, which opens the edit form. */
    @Test
    fun theReminderSheetsEditActionShowsItsWordAndOpensTheForm() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val vm = JobHarness.viewModel(ViewModelReminders::class.java)
        vm.setPartnerId(newPartner(book, "ali", "09121234567").partnerId.toHexString())
        vm.updateDescription("pay the supplier")
        vm.updateDueAt(LocalDateTime.of(2030, 1, 3, 10, 0))
        vm.createOrUpdateReminder(false)
        JobHarness.await(vm.responseCreateOrUpdateReminder)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "یادآورها" } } == true }
        nodes(shown()!!).single { it.text() == "یادآورها" }.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the reminder's row") { (shown() as? RemindersFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "ali" } } == true }
        nodes(shown()!!).single { SemanticsActions.OnClick in it.config && it.children.any { c -> c.text() == "ali" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the reminder sheet") { main.supportFragmentManager.fragments.any { it is BottomSheetViewReminder && it.isResumed } }
        val sheet = main.supportFragmentManager.fragments.single { it is BottomSheetViewReminder } as BottomSheetViewReminder

        tapShown(sheet.binding.actionEdit, main.getString(R.string.edit))
        assertTrue((sheet.binding.actionEdit.getChildAt(0) as TextView).compoundDrawablesRelative[0] != null) // its icon
        JobHarness.waitFor("the edit form") { (shown() as? ReminderCreateUpdateFragment)?.isResumed == true }
        JobHarness.closeScreens()
    }

    /**
     * J31: after an earlier support chat, a support agent's unread answer brings MainActivity's unread dialog, whose
     * open and cancel words show; open leads to support (the channels sheet here, where no WebView is).
     */
    @Test
    fun theSupportUnreadDialogShowsItsOpenAndCancelWords() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        // the contact an earlier chat made on the chat host, kept by the app, with an agent's answer it has not seen
        val contact = JobHarness.call("POST", "chatwoot/api/v1/widget/config?website_token=stub-website-token", "{}")["contact"].asJsonObject
        val auth = contact["auth_token"].asString
        JobHarness.srv.store.c("chatwootContacts").items.values.single { it.s("auth_token") == auth }
            .set("messages", listOf(json("message_type" to 1, "created_at" to System.currentTimeMillis() / 1000)))
        val store = JobHarness.component.chatwootConfigStoreProvider.get() as ChatwootConfigStore
        runBlocking { store.saveCredentials(JobHarness.srv.baseUrl + "chatwoot", "stub-website-token", ChatwootCredentials(auth, contact["pubsub_token"].asString)) }

        val main = JobHarness.activity(MainActivity::class.java)
        fun unread() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_open) != null }
        JobHarness.waitFor("the unread dialog") { unread() != null }
        val dialog = unread()!!
        assertTrue(dialog.findViewById<View>(R.id.tv_cancel).let { it.isShown && it.height > 0 && (it as TextView).text == main.getString(R.string.cancel) })
        tapShown(dialog.findViewById(R.id.tv_open), main.getString(R.string.see))
        val nav = NavHostFragment.findNavController(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!)
        JobHarness.waitFor("the support channels") { nav.currentDestination?.id == R.id.supportSelectionBottomSheet }
        assertTrue(!dialog.isShowing)
        JobHarness.closeScreens()
    }

    /** J23: the shared partners list shows its feedback button with its word, which opens the feedback page. */
    @Test
    fun theSharedPartnersFeedbackButtonShowsItsWord() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("mine").bookId.toHexString())
        val activity = JobHarness.activity(ActivitySharedPartner::class.java)
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
        tapShown(shown()!!.requireView().findViewById(R.id.btn_feedback), activity.getString(R.string.send_feedback))
        val opened = shadowOf(JobHarness.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to activity.getString(R.string.shared_partner_feedback_link), opened.action to opened.dataString)
        JobHarness.closeScreens()
    }
}
