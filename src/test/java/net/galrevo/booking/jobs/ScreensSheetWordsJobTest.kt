package net.galrevo.booking.jobs

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.dialog.RegisterBottomSheet
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 83 items 3 and 5: the reminder sheet's close and delete words and bottom padding (J20, J32), the register sheet's title (J3). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensSheetWordsJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun nodes(screen: Fragment): List<SemanticsNode> =
        ComposeWindows.all(((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private fun ViewGroup.texts(): List<TextView> = (0 until childCount).map { getChildAt(it) }.flatMap {
        when (it) { is TextView -> listOf(it); is ViewGroup -> it.texts(); else -> emptyList() }
    }

    /** [button] is shown with a size, and the one word drawn within it (where its taps land) is [word]. */
    private fun assertSays(button: View, word: String) {
        assertTrue("$word: shown", button.isShown && button.width > 0 && button.height > 0)
        val area = button.onScreen()
        val words = (button.rootView as ViewGroup).texts().filter { it.isShown && it.text.isNotBlank() && area.contains(it.onScreen()) }
        assertEquals(listOf(word), words.map { it.text.toString() })
    }

    @After
    fun close() = JobHarness.closeScreens()

    /**
     * 83.3: the reminder's sheet, opened from its row on the reminders screen (More), shows close and delete with their
     * words and keeps 16dp under its last line; close only closes it, delete removes the reminder.
     */
    @Test
    fun theReminderSheetsCloseAndDeleteSayWhatTheyDo() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val vm = JobHarness.viewModel(ViewModelReminders::class.java)
        vm.setPartnerId(newPartner(book, "reza", "09121234568").partnerId.toHexString())
        vm.updateDescription("pay the supplier")
        vm.updateDueAt(LocalDateTime.of(2030, 1, 3, 10, 0))
        vm.createOrUpdateReminder(false)
        JobHarness.await(vm.responseCreateOrUpdateReminder)

        main = JobHarness.activity(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "یادآورها" } } == true }
        nodes(shown()!!).single { it.text() == "یادآورها" }.config[SemanticsActions.OnClick].action!!.invoke()
        fun listed() = (shown() as? RemindersFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "reza" } } == true
        fun sheet() = main.supportFragmentManager.fragments.firstOrNull { it is BottomSheetViewReminder && it.isResumed } as BottomSheetViewReminder?
        fun openSheet(): BottomSheetViewReminder {
            JobHarness.waitFor("the reminder's row") { sheet() == null && listed() }
            nodes(shown()!!).single { SemanticsActions.OnClick in it.config && it.children.any { c -> c.text() == "reza" } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            JobHarness.waitFor("the reminder sheet") { sheet()?.binding?.tvPartner?.let { it.isShown && it.width > 0 } == true }
            return sheet()!!
        }

        var open = openSheet()
        assertSays(open.binding.btnClose, main.getString(R.string.close))
        assertSays(open.binding.btnDelete, main.getString(R.string.delete))
        // the last line of the sheet's text keeps 16dp from the sheet's bottom edge, inside the window
        val root = open.requireView()
        val last = (root as ViewGroup).texts().filter { it.isShown && it.text.isNotBlank() }.maxBy { it.onScreen().bottom }
        assertEquals(open.binding.tvPartner, last)
        val bottom = minOf(root.onScreen().bottom, main.window.decorView.height)
        val gap = bottom - (last.onScreen().bottom - last.totalPaddingBottom)
        assertTrue("${last.text}: $gap px above the sheet's foot", gap >= 16 * main.resources.displayMetrics.density)

        open.binding.btnClose.performClick()
        JobHarness.waitFor("the sheet closed") { sheet() == null }
        assertTrue("close keeps the reminder", listed())

        open = openSheet()
        assertSays(open.binding.btnDelete, main.getString(R.string.delete))
        open.binding.btnDelete.performClick()
        JobHarness.waitFor("the reminder gone") { sheet() == null && (shown() as? RemindersFragment)?.let { nodes(it).none { n -> n.text() == "reza" } } == true }
        assertEquals(0, BillsSetup.rows("select id from ReminderItem where deleted = 0").size)
    }

    /** 83.5: a guest's buy button on the subscription screen opens the register sheet, headed by its title. */
    @Test
    fun theRegisterSheetHasItsTitle() {
        JobHarness.signIn()
        // the stand-in's guest account, its tokens stored where login stores them (as GuestJobTest's guest)
        val answer = JobHarness.call("POST", "users/guestRegister", "{}")
        val token = answer["accessToken"].asString
        JobHarness.settings().edit().putString("access_token", token).putString("role", "guest").commit()
        JobHarness.app.accessToken = token
        val session = JobHarness.component.sessionManagerProvider.get() as SessionManager
        runBlocking { session.saveAccessToken(token); session.saveRefreshToken(answer["refreshToken"].asString) }

        main = JobHarness.activity(MainActivity::class.java)
        NavHostFragment.findNavController(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!).navigate(R.id.subscriptionFragment)
        JobHarness.waitFor("the subscription screen") { (shown() as? SubscriptionFragment)?.isResumed == true }
        val screen = shown() as SubscriptionFragment
        val buy = screen.binding.btBuy
        JobHarness.waitFor("the buy button") { buy.isShown && buy.width > 0 && buy.textView.text.isNotBlank() }
        buy.performClick()
        fun sheet() = screen.childFragmentManager.fragments.firstOrNull { it is RegisterBottomSheet && it.isResumed } as RegisterBottomSheet?
        JobHarness.waitFor("the register sheet") { sheet()?.binding?.messageText?.let { it.isShown && it.width > 0 } == true }

        val b = sheet()!!.binding
        val title = b.header.binding.titleText
        assertTrue("the title shown", title.isShown && title.width > 0 && title.height > 0)
        assertEquals("ثبت‌نام", title.text.toString())
        assertTrue("the title heads the sheet", title.onScreen().bottom <= b.messageText.onScreen().top)
    }
}
