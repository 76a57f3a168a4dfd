package net.galrevo.booking.jobs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.ui.adapter.AdapterSubscriptionPlans
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscriptionPurchase
import net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.ui.view.fragments.upsell.UpSellCreditOverFragment
import net.galrevo.booking.ui.view.fragments.upsell.UpSellSevenPercentFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J27: the quota gate's purchase screen, opened from the partner screen's create-bill control (its side margins); the upsell screens. */
@RunWith(RobolectricTestRunner::class)
class ScreensSubscriptionPurchaseJobTest {
    /** A limited account with no bills left presses "new bill" on a partner: the purchase screen opens with the server's plans and the used-up text. */
    @Test
    fun aLimitedAccountWithNoBillsLeftIsSentToThePurchaseScreen() {
        val quota = JobHarness.srv.billQuota
        JobHarness.srv.billQuota = 0
        try {
            JobHarness.signIn()
            val book = newBook("shop")
            SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
            val ali = newPartner(book, "Ali")
            // the app stores the quota answer (limited, bills left) as it reads the subscription status
            JobHarness.await(JobHarness.viewModel(ViewModelSubscription::class.java).responseSubscriptionStatus)
            assertEquals(true to 0, SharedPreferencesSettingFile.getIsLimited(JobHarness.app) to
                SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(JobHarness.app))

            val main = JobHarness.activity(MainActivity::class.java)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
            NavHostFragment.findNavController(host).navigate(R.id.customer_fragment,
                Bundle().apply { putString("serializedPartner", Gson().toJson(ali.sortable())) })
            JobHarness.waitFor("the partner screen") { (shown() as? CustomerFragment)?.isResumed == true }
            (shown() as CustomerFragment).binding.btnNewBill.performClick()

            JobHarness.waitFor("the purchase screen") { (shown() as? FragmentSubscriptionPurchase)?.isResumed == true }
            val screen = shown() as FragmentSubscriptionPurchase
            // the toolbar names the screen (it kept the partner's name before)
            assertEquals("خرید اشتراک", main.supportActionBar!!.title.toString())
            val plans = screen.binding.rvPlans.adapter as AdapterSubscriptionPlans
            JobHarness.waitFor("the plans") { plans.itemCount == 2 }
            assertEquals(listOf(30, 365), plans.currentList.map(Plan::durationDays))
            assertEquals("فعالسازی اشتراک 12 ماهه", screen.binding.btnPurchase.text.toString())
            JobHarness.waitFor("the used-up text") {
                screen.binding.infoView.infoText?.contains("برای ثبت مبلغ جدید اشتراک ویژه خریداری کنید") == true
            }
            // the quota line, the 12-month plan's discount badge and both buttons keep 16dp from the window's sides
            fun badge() = screen.binding.rvPlans.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_badge)
            JobHarness.waitFor("the discount badge") { badge()?.let { it.isShown && it.width > 0 && it.text.contains("تخفیف") } == true }
            assertClearOfTheWindowSides("the purchase page", main.window.decorView,
                listOf(screen.binding.infoView.binding.text, badge()!!, screen.binding.btnPurchase, screen.binding.btnSupport))

            // the 1-month plan picked, one press of the purchase button opens the gateway's page, which answers unpaid
            screen.binding.rvPlans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            screen.binding.rvPlans.layout(0, 0, 1080, 1920)
            screen.binding.rvPlans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals("فعالسازی اشتراک 1 ماهه", screen.binding.btnPurchase.text.toString())
            while (shadowOf(main).nextStartedActivity != null) Unit // what opened before (the notification permission's request)
            screen.binding.btnPurchase.performClick()
            JobHarness.waitFor("the gateway's page") { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals(JobHarness.srv.baseUrl + "payment/result?status=unpaid", shadowOf(main).nextStartedActivity.dataString)
        } finally {
            JobHarness.srv.billQuota = quota
        }
    }

    /** The upsell screens, opened by their destinations, show the free bills the subscription status stored. */
    @Test
    fun theUpsellScreensShowTheFreeBillCount() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        JobHarness.await(JobHarness.viewModel(ViewModelSubscription::class.java).responseSubscriptionStatus)
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        val free = "${JobHarness.srv.billQuota}"
        NavHostFragment.findNavController(host).navigate(R.id.upSellSevenPercentFragment)
        JobHarness.waitFor("the first upsell") { (shown() as? UpSellSevenPercentFragment)?.isResumed == true }
        assertTrue(shown()!!.requireView().findViewById<TextView>(R.id.tvCountBillUpSell).text.contains(free))
        NavHostFragment.findNavController(host).navigate(R.id.upSellCreditOverFragment)
        JobHarness.waitFor("the second upsell") { (shown() as? UpSellCreditOverFragment)?.isResumed == true }
        assertTrue(shown()!!.requireView().findViewById<TextView>(R.id.tvCountBillUpSell2).text.contains(free))
        shown()!!.requireView().findViewById<View>(R.id.btnGoToSubscription).performClick()
        JobHarness.waitFor("the plans screen") { shown() is FragmentSubscription }
    }
}
