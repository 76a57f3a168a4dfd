package net.galrevo.booking.jobs

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.RegisterBottomSheet
import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 83 item 5: the register sheet's title (J3); item 3 (the reminder sheet's words) is checked in ScreensOrderStatesReminderJobTest. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensSheetWordsJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @After
    fun close() = JobHarness.closeScreens()

    /** 83.5: a guest's buy button on the subscription screen opens the register sheet, headed by its title. */
    @Test
    fun theRegisterSheetHasItsTitle() {
        signInAsGuest()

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
