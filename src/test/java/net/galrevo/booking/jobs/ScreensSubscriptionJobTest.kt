package net.galrevo.booking.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import billing.PurchaseCallback
import billing.PurchaseInfo
import billing.PurchaseResult
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.entities.SubScrPlans
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionFragment
import net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription
import net.galrevo.booking.ui.viewModel.SubscriptionViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older subscription screen, opened by its destination (subscriptionFragment) inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensSubscriptionJobTest {
    /** A limited account: the screen lists the server's plans with the limited button text, and the store's buy flow answers unpaid. */
    @Test
    fun theSubscriptionScreenShowsThePlansAndTheStoreAnswersUnpaid() {
        JobHarness.signIn()
        // the app stores the subscription status (limited) as it reads it
        JobHarness.await(JobHarness.viewModel(ViewModelSubscription::class.java).responseSubscriptionStatus)
        assertEquals(true, SharedPreferencesSettingFile.getIsLimited(JobHarness.app))

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        NavHostFragment.findNavController(host).navigate(R.id.subscriptionFragment)
        JobHarness.waitFor("the subscription screen") { (shown() as? SubscriptionFragment)?.isResumed == true }
        val screen = shown() as SubscriptionFragment
        JobHarness.waitFor("the plans") { screen.adapter.items.any { it is SubScrPlans } }
        val plans = screen.adapter.items.filterIsInstance<SubScrPlans>().single().plansList!!
        assertEquals(JobHarness.srv.plans.size, plans.size)
        assertEquals(main.getString(R.string.subscription_button_text), screen.binding.btBuy.textView.text.toString())

        // the store's buy flow for the first plan: refused, nothing bought, the account stays limited
        val viewModel = ViewModelProvider(main)[SubscriptionViewModel::class.java]
        var answer: PurchaseResult? = null
        var bought: PurchaseInfo? = null
        val callback = object : PurchaseCallback {
            override fun onPurchaseFinished(result: PurchaseResult, info: PurchaseInfo?) {
                answer = result
                bought = info
            }
        }
        JobHarness.waitFor("the store's answer") {
            runCatching { viewModel.launchPurchaseFlow(main, plans.first().id, callback, "") }
            answer != null
        }
        assertEquals(false, answer!!.isSuccess)
        assertNull(bought)
        assertEquals(true, SharedPreferencesSettingFile.getIsLimited(JobHarness.app))
        JobHarness.closeScreens()
    }
}
