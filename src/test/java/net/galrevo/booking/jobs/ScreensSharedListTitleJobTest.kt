package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.SharedPartnerWidget
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.s

/** Issue 83.1 (J23) on a 360x740 screen: Back from a shop's bills gives the shared partners list its own title again; a nameless shop is titled with its phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensSharedListTitleJobTest {
    private lateinit var activity: ActivitySharedPartner

    private fun shown(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment

    private fun title() = activity.findViewById<MaterialToolbar>(R.id.toolbar).title?.toString()

    /** Waits for [v] shown with a size and [word] on it, then taps it as a user does. */
    private fun tap(v: View, word: TextView) {
        JobHarness.waitFor("a shown ${v.javaClass.simpleName}") { v.isShown && v.width > 0 && v.height > 0 }
        assertTrue("no word", word.isShown && word.text.isNotBlank())
        v.performClick()
    }

    /** Another user, [phone] with profile name [name], keeps [me] as a partner in a book named [bookName], with one bill. */
    private fun shop(phone: String, name: String, bookName: String, me: String) {
        JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
        val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
        JobHarness.call("PATCH", "users/my-profile", """{"name":"$name"}""", token)
        JobHarness.call("POST", "books", """{"name":"$bookName"}""", token)
        val uid = JobHarness.srv.tokens[token]!!.first
        val book = JobHarness.srv.store.c("books").of(uid).single().s("id")
        JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$me"}""", token)
        val partner = JobHarness.srv.store.c("partners").of(uid).single().s("id")!!
        JobHarness.call("POST", "bills", """{"partnerID":"$partner","credit":5000,"paid":0}""", token)
    }

    @After
    fun close() = JobHarness.closeScreens()

    @Test
    fun backFromAShopGivesTheListItsOwnTitleAndANamelessShopIsTitledWithItsPhone() {
        val me = "0912" + (1000000..9999999).random()
        val shopName = "Sina Tools " + (1000..9999).random()
        val namelessPhone = "0935" + (1000000..9999999).random()
        shop("0936" + (1000000..9999999).random(), shopName, "tools book", me)
        shop(namelessPhone, "", "corner book", me)

        JobHarness.signIn(me)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("mine").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val widget = main.findViewById<SharedPartnerWidget>(R.id.shared_partner_widget)
        tap(widget.getChildAt(0), widget.findViewById(R.id.title))
        activity = JobHarness.activity(ActivitySharedPartner::class.java, shadowOf(main).nextStartedActivity!!)

        fun row(bookName: String): View {
            JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
            val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
            JobHarness.waitFor("both shops' rows") { rv.childCount == 2 }
            return (0 until 2).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_book_name).text.toString() == bookName }
        }
        fun openShop(bookName: String, word: Int) {
            val row = row(bookName)
            tap(row, row.findViewById(word))
            JobHarness.waitFor("the shop's bills") {
                (shown() as? FragmentLiveBills)?.let { it.isResumed && runCatching { it.viewModel.sharedPartnerSummary }.isSuccess } == true
            }
        }

        // the list reads its own title, before and after a shop's bills
        row("tools book")
        assertEquals(activity.getString(R.string.live_bills), title())
        openShop("tools book", R.id.tv_name)
        assertEquals(shopName, title())
        activity.onBackPressedDispatcher.onBackPressed()
        row("tools book")
        assertEquals(activity.getString(R.string.live_bills), title())

        // the shop whose profile name is blank is titled with its phone
        openShop("corner book", R.id.tv_book_name)
        assertEquals(namelessPhone, title())
    }
}
