package net.galrevo.booking.jobs

import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J27: the plans page, with the server out of reach, shows its connection error dialog, and its retry fetches the plans again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensPlansOfflineJobTest {
    @After fun close() = JobHarness.closeScreens()

    /**
     * More → اشتراک while the server is stopped: the page shows the connection error dialog (it stopped the app before), and
     * its retry, with the server back, closes it and shows the plans. The stand-in is shared by the test JVM, so it is
     * started again on its port whatever happens.
     */
    @Test
    fun offlineThePlansPageShowsItsConnectionErrorDialog() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
        JobHarness.waitFor("the subscription row") { texts(main).contains("اشتراک") }
        val port = JobHarness.srv.port
        JobHarness.srv.stop()
        try {
            press(main, "اشتراک")
            JobHarness.waitFor("the plans page") { (shown() as? FragmentSubscription)?.isResumed == true }
            val page = shown() as FragmentSubscription
            fun dialog() = page.childFragmentManager.fragments.filterIsInstance<DialogShowError>().singleOrNull()
            JobHarness.waitFor("the connection error's dialog") { dialog()?.isResumed == true && dialog()!!.binding.retryBtn.isShown }
            val error = dialog()!!.binding
            assertEquals("اشکال در اتصال به اینترنت", error.errorTitle.text.toString())
            assertTrue(error.retryBtn.width > 0 && error.retryBtn.text.isNotBlank())

            JobHarness.srv.start(port)
            error.retryBtn.performClick()
            JobHarness.waitFor("the dialog closed") { dialog() == null }
            val list = page.requireView().findViewById<RecyclerView>(R.id.rv_plans)
            JobHarness.waitFor("the plans shown") { list.isShown && list.adapter!!.itemCount > 0 && list.getChildAt(0).isShown }
        } finally {
            if (runCatching { JobHarness.srv.port }.isFailure) JobHarness.srv.start(port)
        }
    }
}
