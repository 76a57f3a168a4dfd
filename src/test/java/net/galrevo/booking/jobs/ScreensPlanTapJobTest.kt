package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on a plan card of the subscription screen (J27) marks that plan and names it on the buy button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensPlanTapJobTest {
    @After fun close() = JobHarness.closeScreens()

    /** The 12-month plan tapped, then the 1-month one: each time only the tapped card is dark and the buy button names it; buy opens the plans page. */
    @Test
    fun aTappedPlanIsMarkedAndNamedOnTheBuyButton() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        NavHostFragment.findNavController(host).navigate(R.id.subscriptionFragment)
        JobHarness.waitFor("the subscription screen") { (shown() as? SubscriptionFragment)?.isResumed == true }
        val screen = shown() as SubscriptionFragment
        fun cards() = screen.requireView().findViewById<RecyclerView>(R.id.plans_recView)
            .let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<CardView>(R.id.cardLayout) } }
        fun months(card: View) = card.findViewById<TextView>(R.id.duration).text.lines().first()
        JobHarness.waitFor("both plans' cards") { cards().map(::months).sorted() == listOf("1 ماهه", "12 ماهه") && cards().all { it.isShown && it.width > 0 } }

        val dark = ContextCompat.getColor(main, R.color.colorPrimaryDark)
        for (plan in listOf("12 ماهه", "1 ماهه")) {
            val card = cards().single { months(it) == plan }
            assertTrue(card.isShown && card.width > 0 && card.height > 0)
            card.performClick()
            JobHarness.waitFor("$plan marked") { cards().all { (it.cardBackgroundColor.defaultColor == dark) == (months(it) == plan) } }
            assertEquals("فعال سازی اشتراک $plan", screen.binding.btBuy.textView.text.toString())
        }

        val buy = screen.binding.btBuy
        assertTrue(buy.isShown && buy.width > 0 && buy.textView.text.isNotBlank())
        buy.performClick()
        JobHarness.waitFor("the plans page") { (shown() as? FragmentSubscription)?.isResumed == true }
    }
}
