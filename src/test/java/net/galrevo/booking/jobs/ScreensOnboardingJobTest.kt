package net.galrevo.booking.jobs

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.ForgetPasswordActivity
import net.galrevo.booking.ui.view.activities.MainActivity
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
import org.robolectric.shadows.ShadowToast
import unnamed.SuccessResult

/** The result screen (after a book edit, J6) and the forgotten-PIN screen (J29). */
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
}
