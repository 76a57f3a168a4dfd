package net.galrevo.booking.jobs

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** The "shared with me" screens (J23), opened the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensSharedJobTest {
    /** Another user (a shop) records this user as a partner in its book "shop" with a bill of [credit]. */
    private fun shopKeeps(myPhone: String, credit: Long) {
        val phone = "0935" + (1000000..9999999).random()
        JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
        val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
        JobHarness.call("POST", "books", """{"name":"shop"}""", token)
        val uid = JobHarness.srv.tokens[token]!!.first
        val book = JobHarness.srv.store.c("books").of(uid).single().s("id")
        JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$myPhone"}""", token)
        val partner = JobHarness.srv.store.c("partners").of(uid).single().s("id")!!
        JobHarness.call("POST", "bills", """{"partnerID":"$partner","credit":$credit,"paid":0}""", token)
    }

    /** ActivitySharedPartner (started from the home tab's shared-partner widget) opens on the list. */
    @Test
    fun theSharedPartnersListShowsTheShopThatKeepsMe() {
        val me = "0912" + (1000000..9999999).random()
        shopKeeps(me, 5000)
        JobHarness.signIn(me)

        val activity = JobHarness.activity(ActivitySharedPartner::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the shop's row") { rv.childCount == 1 }
        assertEquals("shop", rv.getChildAt(0).findViewById<TextView>(R.id.tv_book_name).text.toString())
        assertTrue(shown()!!.requireView().findViewById<TextView>(R.id.tv_header).text.startsWith("1 "))
    }
}
