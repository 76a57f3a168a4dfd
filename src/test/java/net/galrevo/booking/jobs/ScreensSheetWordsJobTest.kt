package net.galrevo.booking.jobs

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import hivatec.ir.hivatectools.views.HivaButton
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.RegisterBottomSheet
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The register sheet's title (J3); the reminder sheet's words are checked in ScreensOrderStatesReminderJobTest.
 * Its continue button drawn as the login's, each refused entry corrected by touch, and the registration ending with its toast.
 * The guest's buy, once registered, opens the plans page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensSheetWordsJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @After
    fun close() = JobHarness.closeScreens()

    /** A finger's tap on [button] in [sheet]'s window, once it shows with a size and [word]: a disabled button takes none. */
    private fun touch(sheet: RegisterBottomSheet, button: HivaButton, word: String) {
        JobHarness.waitFor("'$word' shown") { button.isShown && button.width > 0 && button.textView.isShown && button.textView.text.toString() == word }
        val at = IntArray(2).also(button::getLocationInWindow)
        val (x, y) = at[0] + button.width / 2f to at[1] + button.height / 2f
        val t = SystemClock.uptimeMillis()
        sheet.dialog!!.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        sheet.dialog!!.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * A guest's buy button on the subscription screen opens the register sheet, headed by its title.
     * Its continue button is drawn as the login's (the theme's primary colour under its onPrimary words, 48dp high);
     * a 10-digit phone, an empty code and a blank name are refused and each, corrected, goes on by touch; the name
     * step ends with the success toast, and the buy goes on to the plans page.
     */
    @Test
    fun theRegisterSheetTakesAGuestByTouchToItsSuccessToast() {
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

        val go = b.continueButton
        fun themed(attr: Int) = TypedValue().also { go.context.theme.resolveAttribute(attr, it, true) }.data
        assertEquals("the login's fill", themed(R.attr.colorPrimary), (go.background as ColorDrawable).color)
        assertEquals("the login's words", themed(R.attr.colorOnPrimary), go.textView.currentTextColor)
        assertEquals("48dp high", 48 * go.resources.displayMetrics.density, go.height.toFloat())

        val register = sheet()!!
        val phone = JobHarness.freshPhone("0912")
        touch(register, go, "ادامه")
        b.phoneInput.setText(phone.dropLast(1))
        touch(register, go, "ثبت‌نام رایگان")
        JobHarness.waitFor("the refusal") { b.phoneLayout.error == "شماره موبایل معتبر نیست" }
        b.phoneInput.setText(phone)
        touch(register, go, "ثبت‌نام رایگان")
        JobHarness.waitFor("the code step") { b.codeLayout.isShown }
        touch(register, go, "بررسی کد")
        JobHarness.waitFor("the refusal") { b.codeLayout.error == "کد را وارد کنید" }
        b.codeInput.setText(JobHarness.srv.lastCodeFor(phone))
        touch(register, go, "بررسی کد")
        JobHarness.waitFor("the name step") { b.nameLayout.isShown }
        b.nameInput.setText(" ")
        touch(register, go, "ثبت")
        JobHarness.waitFor("the refusal") { b.nameLayout.error == "نام را وارد کنید" }
        b.nameInput.setText("Sara")
        touch(register, go, "ثبت")
        JobHarness.waitFor("the success toast") { ShadowToast.getTextOfLatestToast() == "ثبت‌نام با موفقیت انجام شد!" }
        JobHarness.waitFor("the sheet closed") { sheet() == null }
        JobHarness.waitFor("the plans page") { (shown() as? FragmentSubscription)?.isResumed == true }
    }
}
