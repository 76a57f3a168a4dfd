package net.galrevo.booking.jobs

import android.graphics.Color
import android.graphics.Rect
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
import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The subscription screen's plans (J27) stand on their cards, so a marked plan's white words read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensSubscriptionPlanCardJobTest {
    @After fun close() = JobHarness.closeScreens()

    /**
     * Two plans, the one-month one unmarked and the one-year one marked (`status: true`): each plan's shown words are
     * inside its card (cardLayout) and drawn within it; the marked card is the dark colour behind its white words (its
     * discount too), the unmarked one white behind dark words.
     */
    @Test
    fun eachPlansWordsStandOnItsCard() {
        val unmarked = JobHarness.srv.plans.single { it.get("id").asString == "plan-30" }
        unmarked.addProperty("status", false)
        try {
            JobHarness.signIn()
            val main = JobHarness.activity(MainActivity::class.java)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
            NavHostFragment.findNavController(host).navigate(R.id.subscriptionFragment)
            JobHarness.waitFor("the subscription screen") { (shown() as? SubscriptionFragment)?.isResumed == true }
            val screen = shown()!!.requireView()
            fun rows() = screen.findViewById<RecyclerView>(R.id.plans_recView).let { l -> (0 until l.childCount).map(l::getChildAt) }
            fun words(row: View) = listOf(R.id.duration, R.id.price_after_discount, R.id.price_before_discount, R.id.discountPercent)
                .map { row.findViewById<TextView>(it) }.filter { it.isShown && it.text.isNotBlank() }
            JobHarness.waitFor("both plans' rows with their words") {
                rows().size == 2 && rows().all { it.isShown && it.width > 0 && words(it).any { w -> w.text.contains("ماهه") } }
            }

            fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            val dark = ContextCompat.getColor(main, R.color.colorPrimaryDark)
            assertEquals(listOf("1 ماهه", "12 ماهه"), rows().map { it.findViewById<TextView>(R.id.duration).text.lines().first() }.sorted())
            for (row in rows()) {
                val marked = row.findViewById<TextView>(R.id.duration).text.startsWith("12 ")
                val card = row.findViewById<CardView>(R.id.cardLayout)
                assertEquals(if (marked) dark else Color.WHITE, card.cardBackgroundColor.defaultColor)
                for (w in words(row)) {
                    assertEquals("'${w.text}' colour", if (marked) Color.WHITE else dark, w.currentTextColor)
                    assertTrue("'${w.text}' is inside its plan's card", generateSequence(w.parent) { it.parent }.any { it === card })
                    assertTrue("'${w.text}' is drawn within its plan's card", w.width > 0 && box(card).contains(box(w)))
                }
            }
        } finally {
            unmarked.addProperty("status", true)
        }
    }
}
