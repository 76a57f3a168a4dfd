package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.LocalDateTime
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetReminder
import net.galrevo.booking.ui.view.fragments.notification.NotificationsFragment
import net.galrevo.booking.ui.view.fragments.notification.NotificationsViewModel
import net.galrevo.booking.ui.view.fragments.order.OrderDetailsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.normPhone
import stubserver.s
import unnamed.SuccessState
import unnamed.formatIsoDateTime

/** J32: the notifications inbox (NotificationsFragment), opened inside MainActivity by its graph destination. */
@RunWith(RobolectricTestRunner::class)
class ScreensNotificationsJobTest {
    /**
     * A reminder event about a partner and a catalogue order's event on the stand-in become rows on the swipe refresh;
     * the order's row opens order details on that order, the reminder's row shows the reminder sheet.
     */
    @Test
    fun theInboxListsTheEventsAndOpensThem() {
        val seller = JobHarness.freshPhone("0938")
        val token = JobHarness.signIn(seller)
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val ali = newPartner(book, "Ali")
        val uid = JobHarness.srv.store.c("users").items.values.single { it.s("phone") == normPhone(seller) }.s("id")!!
        JobHarness.call("POST", "timeline/reminder", """{"description":"call Ali","dueAt":"${LocalDateTime.now().plusDays(1).formatIsoDateTime()}",""" +
            """"connectingId":"${ali.partnerId.toHexString()}"}""", token)
        val tea = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)["id"].asString
        JobHarness.call("POST", "vitrine/order", """{"sellerPhone":"$seller","items":[{"productId":"$tea","amount":1}]}""",
            registerUser(JobHarness.freshPhone("0937")))
        val orderId = JobHarness.srv.store.c("orders").of(uid).single().s("id")

        val main = JobHarness.activity(MainActivity::class.java)
        val nav = NavHostFragment.findNavController(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!)
        nav.navigate(R.id.notifications_fragment)
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the notifications screen") { (shown() as? NotificationsFragment)?.isResumed == true }
        val screen = shown() as NotificationsFragment
        val vm = ViewModelProvider(screen)[NotificationsViewModel::class.java] // built by Hilt's factory
        assertSame(vm.rvAdapter, screen.binding.rvNotifications.adapter)

        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (swipe.get(screen.binding.srlNotificationRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        JobHarness.await(vm.reportPartnerViewEnum) { it is SuccessState<*> }
        val rows = screen.binding.rvNotifications
        JobHarness.waitFor("the two rows") { rows.childCount == 2 }
        fun row(title: String): View = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title_notif).text.toString() == title }
        assertEquals(2, vm.notifCount.value)
        // the reminder (due tomorrow) opens the upcoming group under its header
        assertEquals("پیش\u200cرو", row("Ali").findViewById<TextView>(R.id.tv_primary_info).text.toString())

        row("Ali").performClick()
        JobHarness.waitFor("the reminder sheet") { screen.childFragmentManager.findFragmentByTag("show_rem")?.isResumed == true }
        val sheet = screen.childFragmentManager.findFragmentByTag("show_rem") as BottomSheetReminder
        assertEquals(listOf("call Ali", "Ali"), listOf(sheet.reminder?.description, sheet.customer?.name))
        sheet.dismiss()

        row("سفارش جدید").performClick()
        JobHarness.waitFor("order details") { nav.currentDestination?.id == R.id.order_details_fragment }
        assertEquals(orderId, nav.currentBackStackEntry!!.arguments!!.getString("id"))
        JobHarness.waitFor("the order on its screen") { (shown() as? OrderDetailsFragment)?.binding?.listItemOrderState?.titleText == " در انتظار" }
        assertEquals(false, vm.rvAdapter.hasObservers()) // the inbox's old list no longer holds the adapter
        JobHarness.closeScreens()
    }
}
