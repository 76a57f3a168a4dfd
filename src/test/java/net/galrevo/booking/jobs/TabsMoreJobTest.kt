package net.galrevo.booking.jobs

import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.market.payment.PurchaseHelper
import net.galrevo.booking.ui.view.activities.LockScreenActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.more.InvoiceSettingFragment
import net.galrevo.booking.ui.view.fragments.more.LockFragment
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import unnamed.ErrorResult2
import unnamed.LinkFetchError
import unnamed.PaymentRequest
import unnamed.PurchaseListener
import unnamed.SubscriptionRequest

/** The More screen (J29), opened from the books screen's "more and profile" menu item. */
@RunWith(RobolectricTestRunner::class)
class TabsMoreJobTest {
    /** The rows MoreScreen shows, as text nodes with their click actions. */
    private fun rows(tab: MoreFragment): List<SemanticsNode> {
        val root = ((tab.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root).filter { SemanticsProperties.Text in it.config }
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** Signs in with a book, opens MainActivity and the More screen from the books screen's menu. */
    private fun openMore(): Pair<MainActivity, () -> Fragment?> {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())

        controller = JobHarness.open(MainActivity::class.java)
        val main = controller.get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
        JobHarness.waitFor("the more screen's rows") { rows(shown() as MoreFragment).isNotEmpty() }
        return main to shown
    }

    private fun click(tab: MoreFragment, row: String) =
        rows(tab).single { it.config[SemanticsProperties.Text].joinToString("") == row }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theMoreScreenListsItsRowsAndItsInvoiceSettingsRowOpensThatScreen() {
        val (_, shown) = openMore()
        val tab = shown() as MoreFragment
        // the rows in view (the list composes what fits); the stand-in's config has the SMS wallet off and tutorials on
        assertEquals(
            listOf("حساب کاربری", "اشتراک", "تنظیمات فاکتور", "یادآورها", "رمز ورود", "دعوت از دوستان", "آموزش‌ها"),
            rows(tab).map { it.config[SemanticsProperties.Text].joinToString("") }.take(7))

        click(tab, "تنظیمات فاکتور")
        JobHarness.waitFor("the invoice settings screen") { (shown() as? InvoiceSettingFragment)?.isResumed == true }
    }

    /** The subscription row opens the plans screen (FragmentSubscription, which reads the row's test-mode "error" argument). */
    @Test
    fun theSubscriptionRowOpensThePlansScreen() {
        val (_, shown) = openMore()
        click(shown() as MoreFragment, "اشتراک")
        JobHarness.waitFor("the plans screen") { (shown() as? FragmentSubscription)?.isResumed == true }
    }

    /** The PIN row opens the lock setting (J29); turning its switch on opens the lock screen once, to set a new PIN. */
    @Test
    fun theLockRowOpensTheLockSettingWhoseSwitchAsksForANewPin() {
        val (main, shown) = openMore()
        click(shown() as MoreFragment, "رمز ورود")
        JobHarness.waitFor("the lock setting") { (shown() as? LockFragment)?.isResumed == true }
        val switch = shown()!!.requireView().findViewById<SwitchCompat>(R.id.switch_enable_pass)
        assertFalse(switch.isChecked)

        while (shadowOf(main).nextStartedActivity != null) Unit
        switch.performClick()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertEquals(listOf(LockScreenActivity::class.java.name to "dont_have_pin_code"),
            started.map { it.component!!.className to it.getStringExtra("status") })
        // until a PIN is saved the switch shows the stored state
        assertFalse(switch.isChecked)
    }

    /** A PIN set on the lock screen the switch opened: back on the lock setting, the switch shows it and no second lock screen opens. */
    @Test
    fun backFromSettingAPinTheLockSettingShowsItOnAndOpensNoOtherLockScreen() {
        val (main, shown) = openMore()
        click(shown() as MoreFragment, "رمز ورود")
        JobHarness.waitFor("the lock setting") { (shown() as? LockFragment)?.isResumed == true }
        val switch = shown()!!.requireView().findViewById<SwitchCompat>(R.id.switch_enable_pass)
        while (shadowOf(main).nextStartedActivity != null) Unit
        switch.performClick()
        val lock = shadowOf(main).nextStartedActivity
        controller.pause().stop()
        Robolectric.buildActivity(LockScreenActivity::class.java, lock).setup().get()
            .also { a -> listOf("1234", "1234").forEach { a.findViewById<EditText>(R.id.lock_otp).setText(it) } }
        assertTrue(SharedPreferencesSettingFile.getActivePinCode(main))
        controller.restart().start().resume()
        JobHarness.waitFor("the lock setting again") { (shown() as? LockFragment)?.isResumed == true }
        assertTrue(switch.isChecked)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    /** The subscription row's purchase (J27) always takes the direct gateway: a payment link from the server, which stays unpaid. */
    @Test
    fun thePurchaseHelperOpensTheServersPaymentLink() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        val told = mutableListOf<Any>()
        val helper = PurchaseHelper(object : PurchaseListener {
            override fun showDialog(error: ErrorResult2) { told += error }
            override fun onPurchaseCompleted(purchase: PaymentRequest) { told += purchase }
            override fun onDirectPayment(link: String) { told += link }
        })
        helper.startIAP(main, SubscriptionRequest())
        fun buy(planId: String): Any {
            told.clear()
            helper.launchPurchaseFlow(Plan(planId, 0, false, "یک ماهه", 990000, 30, false, null, 990000), "", main.activityResultRegistry) {}
            JobHarness.waitFor("the purchase answer") { told.isNotEmpty() }
            return told.single()
        }
        assertEquals(JobHarness.srv.baseUrl + "payment/result?status=unpaid", buy("plan-30"))
        // a plan the server doesn't sell: no link, the error dialog
        assertTrue(buy("no-such-plan") is LinkFetchError)
    }
}
