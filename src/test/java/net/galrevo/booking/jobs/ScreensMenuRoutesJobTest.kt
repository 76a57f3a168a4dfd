package net.galrevo.booking.jobs

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnerDetails
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.subscription.BottomSheetPurchase
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.ui.view.fragments.subscription.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.s

/** The shared shop's settings overflow (J23) and the older subscription screen's buy (J27). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensMenuRoutesJobTest {
    @After
    fun close() = JobHarness.closeScreens()

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The windows on screen (the activity's, then its popups), from Robolectric's window manager. */
    private fun windows(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { it.isAttachedToWindow }
    }

    /** Taps [toolbar]'s overflow icon (shown, with its description) and returns its open list's rows by their words. */
    private fun openOverflow(toolbar: MaterialToolbar): Map<String, View> {
        val more = all(toolbar).filterIsInstance<ActionMenuView>().single().let { m -> (0 until m.childCount).map(m::getChildAt) }
            .single { !it.contentDescription.isNullOrBlank() }
        assertTrue("the overflow icon shown", more.isShown && more.width > 0)
        more.performClick()
        fun list() = windows().flatMap(::all).filterIsInstance<ListView>().lastOrNull { it.isShown && it.childCount > 0 }
        JobHarness.waitFor("the overflow's list") { list() != null }
        val rows = list()!!.let { l -> (0 until l.childCount).map(l::getChildAt) }
        return rows.filter { it.isShown && it.width > 0 }.associateBy { row ->
            all(row).filterIsInstance<TextView>().joinToString("") { if (it.isShown) it.text else "" }
        }
    }

    private fun tapRow(row: View) = (row.parent as ListView).let { it.performItemClick(row, it.indexOfChild(row), 0) }

    /**
     * A shop that keeps me opens from the shared list; its bills' overflow item تنظیمات opens its settings page,
     * whose overflow offers only تماس (the one item the page handles: no بایگانی and the other dead items), and تماس
     * opens the dialer at the shop's phone.
     */
    @Test
    fun theSharedShopsSettingsOverflowOffersOnlyItsCall() {
        val me = JobHarness.freshPhone("0912")
        val phone = JobHarness.freshPhone("0935")
        JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
        val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
        JobHarness.call("POST", "books", """{"name":"shop"}""", token)
        val book = JobHarness.srv.store.c("books").of(JobHarness.srv.tokens[token]!!.first).single().s("id")
        JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$me"}""", token)
        JobHarness.signIn(me)

        val activity = JobHarness.activity(ActivitySharedPartner::class.java)
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the shop's row") { rv.childCount == 1 && rv.getChildAt(0).isShown && rv.getChildAt(0).width > 0 }
        rv.getChildAt(0).performClick()
        JobHarness.waitFor("the shop's bills") { (shown() as? FragmentLiveBills)?.isResumed == true }
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
        tapRow(openOverflow(toolbar).getValue("تنظیمات"))
        JobHarness.waitFor("the shop's settings page") { (shown() as? FragmentSharedPartnerDetails)?.isResumed == true }

        val items = openOverflow(toolbar)
        assertEquals(listOf("تماس"), items.keys.toList())
        while (shadowOf(activity).nextStartedActivity != null) Unit
        tapRow(items.getValue("تماس"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue("the shop's phone: ${dial.dataString}", dial.dataString!!.startsWith("tel:") && dial.dataString!!.endsWith(phone.drop(1)))
    }

    /**
     * A registered user's buy on the older subscription screen opens the plans page; its purchase, pressed where
     * the page scrolls it into the window, opens the purchase sheet, whose پرداخت opens the gateway, which answers unpaid.
     * (A guest's buy, after registering, reaches the plans page in ScreensSheetWordsJobTest.)
     */
    @Test
    fun aRegisteredUsersBuyOpensThePlansWhosePurchaseEndsUnpaid() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        NavHostFragment.findNavController(host).navigate(R.id.subscriptionFragment)
        JobHarness.waitFor("the subscription screen") { (shown() as? SubscriptionFragment)?.isResumed == true }
        val buy = (shown() as SubscriptionFragment).binding.btBuy
        JobHarness.waitFor("the buy button") { buy.isShown && buy.width > 0 && buy.textView.text.isNotBlank() }
        buy.performClick()

        JobHarness.waitFor("the plans page") { (shown() as? FragmentSubscription)?.isResumed == true }
        val plans = shown() as FragmentSubscription
        val purchase = plans.requireView().findViewById<TextView>(R.id.btn_purchase)
        JobHarness.waitFor("the purchase button") { purchase.isShown && purchase.width > 0 && purchase.text.startsWith("فعالسازی اشتراک") }
        purchase.requestRectangleOnScreen(Rect(0, 0, purchase.width, purchase.height), true)
        JobHarness.waitFor("the purchase button in the window") {
            IntArray(2).also(purchase::getLocationInWindow).let { it[1] >= 0 && it[1] + purchase.height <= main.window.decorView.height }
        }
        while (shadowOf(main).nextStartedActivity != null) Unit // what opened before (the notification permission's request)
        purchase.performClick()

        fun sheet() = plans.childFragmentManager.fragments.firstOrNull { it is BottomSheetPurchase && it.isResumed } as BottomSheetPurchase?
        JobHarness.waitFor("the purchase sheet") { sheet() != null }
        val pay = sheet()!!.requireView().findViewById<View>(R.id.pay_btn)
        JobHarness.waitFor("its pay button") { pay.isShown && pay.width > 0 && pay.isEnabled && all(pay).any { it is TextView && it.isShown && it.text == "پرداخت" } }
        pay.performClick()
        JobHarness.waitFor("the gateway's page") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(JobHarness.srv.baseUrl + "payment/result?status=unpaid", shadowOf(main).nextStartedActivity.dataString)
    }
}
