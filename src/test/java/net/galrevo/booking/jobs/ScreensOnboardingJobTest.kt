package net.galrevo.booking.jobs

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.ForgetPasswordActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.more.TutorialFragment
import net.galrevo.booking.ui.view.fragments.result.SuccessFragment
import net.galrevo.booking.ui.viewModel.EditBookViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SuccessResult
import unnamed.TutorialViewHolder

/** The result screen (after a book edit, J6), the forgotten-PIN screen and the tutorials screen (J29). */
@RunWith(RobolectricTestRunner::class)
class ScreensOnboardingJobTest {
    /** The logging-out flag lives for the process (MainActivity clears it on the next sign-in); the next test is a new one. */
    @After
    fun newProcess() { ActivityUtils.isLoggingOut = false }

    @Test
    fun theSuccessScreenShowsTheMessageOfTheSavedBookEdit() {
        JobHarness.signIn()
        val id = newBook("shop").bookId.toHexString()
        SharedPreferencesSettingFile.setActiveBookKey(id)
        val edit = JobHarness.viewModel(EditBookViewModel::class.java)
        edit.setBookIdAndCurrentBookName(id)
        JobHarness.waitFor("the book loaded") { edit.getBookNameAndId().value.bookId != null }
        Thread.sleep(100) // the load resets the edit flags just after it sets the name
        edit.setBookName("market")
        edit.updateBookName()
        assertTrue(JobHarness.await(edit.getResponseUpdateBook()) is SuccessResult<*>)
        assertEquals("market", runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single().name)

        // EditBookFragment then navigates to the result screen with its message
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.actionGlobalSucess, bundleOf("message" to "مشخصات دفتر ذخیره شد"))
        JobHarness.waitFor("the result screen") { (host.childFragmentManager.primaryNavigationFragment as? SuccessFragment)?.isResumed == true }
        val shown = host.childFragmentManager.primaryNavigationFragment as SuccessFragment
        assertEquals("مشخصات دفتر ذخیره شد", shown.binding.tvSucessDialog.text.toString())
        assertEquals(View.GONE, shown.binding.btContactSupport.visibility)
    }

    @Test
    fun theForgetPasswordScreenLogsOutOnlyForTheProfilesNumber() {
        val phone = "09121234567"
        val token = JobHarness.signIn(phone)
        SharedPreferencesSettingFile.setPhone(JobHarness.app, "+989121234567") // as the sign-in stores it
        val screen = JobHarness.activity(ForgetPasswordActivity::class.java)

        screen.binding.edtphoneNumber.setText("09120000000")
        screen.binding.btnChnagepass.performClick()
        assertEquals("شماره وارد شده با شماره ثبت شده در پروفایل شما مطابقت ندارد", ShadowToast.getTextOfLatestToast())
        assertTrue(token in JobHarness.srv.tokens)

        screen.binding.edtphoneNumber.setText(phone)
        screen.binding.btnChnagepass.performClick()
        JobHarness.waitFor("the session ended on the server") { token !in JobHarness.srv.tokens }
        JobHarness.waitFor("the progress hidden") { screen.binding.progress.visibility != View.VISIBLE }
    }

    @Test
    fun theTutorialsScreenFromTheMoreScreenListsTheConfigHostsTutorials() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
        // MoreFragment's tutorials row navigates with this action
        host.navController.navigate(R.id.action_moreFragment_to_tutorialsFragment)
        JobHarness.waitFor("the tutorials screen") { (shown() as? TutorialFragment)?.isResumed == true }

        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i) as TutorialViewHolder?
        JobHarness.waitFor("the tutorials shown") { row(1) != null }
        assertEquals(listOf("ثبت سند", "فاکتور"), (0..1).map { row(it)!!.binding.tvTitle.text.toString() })
        assertEquals(View.GONE, row(0)!!.binding.layoutDescription.visibility)
        // a tap opens that tutorial's description
        row(0)!!.itemView.performClick()
        JobHarness.waitFor("the description open") { row(0)?.binding?.layoutDescription?.visibility == View.VISIBLE }
        assertEquals("ثبت اولین سند", row(0)!!.binding.tvDescription.text.toString())
    }
}
