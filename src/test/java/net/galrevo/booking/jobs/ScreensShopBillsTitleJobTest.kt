package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.SharedChequeWidget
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
import unnamed.LiveChequesCount
import unnamed.NewCheque

/**
 * J23 on a 360x740 screen: the shop's bills page is titled with the shop's name (a nameless shop
 * with its phone) and its search field has a hint; the shared partners list reads its own title again after Back.
 * The list's rows keep their words 16dp from the screen's sides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensShopBillsTitleJobTest {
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

    /** Another user, [phone] with profile name [name], keeps [me] as a partner in a book named [bookName], with one bill of [bill]'s fields. */
    private fun shop(phone: String, name: String, bookName: String, me: String, bill: String) {
        JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
        val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
        JobHarness.call("PATCH", "users/my-profile", """{"name":"$name"}""", token)
        JobHarness.call("POST", "books", """{"name":"$bookName"}""", token)
        val uid = JobHarness.srv.tokens[token]!!.first
        val book = JobHarness.srv.store.c("books").of(uid).single().s("id")
        JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$me"}""", token)
        val partner = JobHarness.srv.store.c("partners").of(uid).single().s("id")!!
        JobHarness.call("POST", "bills", """{"partnerID":"$partner",$bill}""", token)
    }

    @After
    fun close() = JobHarness.closeScreens()

    @Test
    fun theShopsBillsPageIsTitledWithTheShopEachTime() {
        val me = JobHarness.freshPhone("0912")
        val shopName = "Tulip Shop " + (1000..9999).random()
        val namelessPhone = JobHarness.freshPhone("0935")
        // another user, named shopName, keeps me as a partner with a bill paid by cheque; a third, with a blank name, with a bill
        shop(JobHarness.freshPhone("0936"), shopName, "shop", me, """"credit":5000,"paid":0,"cheque":{"serialNumber":"77"}""")
        shop(namelessPhone, "", "corner book", me, """"credit":5000,"paid":0""")

        JobHarness.signIn(me)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("mine").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val widget = main.findViewById<SharedPartnerWidget>(R.id.shared_partner_widget)
        tap(widget.getChildAt(0), widget.findViewById(R.id.title))
        activity = JobHarness.activity(ActivitySharedPartner::class.java, shadowOf(main).nextStartedActivity!!)

        /** The shared partners list's row of [bookName], once the list shows both shops under its own title. */
        fun row(bookName: String): View {
            JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
            val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
            JobHarness.waitFor("both shops' rows") { rv.childCount == 2 }
            assertEquals(activity.getString(R.string.live_bills), title())
            return (0 until 2).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_book_name).text.toString() == bookName }
        }
        fun openShop(row: View, word: TextView, what: String) {
            tap(row, word)
            JobHarness.waitFor("the shop's bills ($what)") {
                (shown() as? FragmentLiveBills)?.let { it.isResumed && runCatching { it.viewModel.sharedPartnerSummary }.isSuccess } == true
            }
        }

        // each row's words keep 16dp from the screen's sides
        for (bookName in listOf("shop", "corner book")) assertClearOfTheWindowSides("the row of $bookName", activity.window.decorView,
            (row(bookName) as ViewGroup).children.filter { it.isShown && it.width > 0 }.toList())

        repeat(2) { time ->
            // the shared cheques list first, which titles the toolbar with its own word, then back to the list
            row("shop")
            val cheques = shown()!!.requireView().findViewById<SharedChequeWidget>(R.id.shared_cheque_widget)
            JobHarness.waitFor("the cheque on the cheque widget") { cheques.state.let { it is NewCheque || it is LiveChequesCount } }
            tap(cheques.getChildAt(0), cheques.findViewById(R.id.title))
            JobHarness.waitFor("the shared cheques list") { (shown() as? FragmentSharedChequesList)?.isResumed == true && title() == "چک ها" }
            activity.onBackPressedDispatcher.onBackPressed()

            // the shop's row opens its bills, titled with the shop's name
            val row = row("shop")
            val name = row.findViewById<TextView>(R.id.tv_name)
            assertTrue(name.text.startsWith(shopName))
            openShop(row, name, "visit ${time + 1}")
            assertEquals(shopName, title())
            val search = (shown() as FragmentLiveBills).binding.searchInput
            assertTrue(search.isShown && search.width > 0)
            assertEquals(activity.getString(R.string.search_in_desc_and_price), search.hint?.toString())
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // the shop whose profile name is blank is titled with its phone
        val corner = row("corner book")
        openShop(corner, corner.findViewById(R.id.tv_book_name), "nameless")
        assertEquals(namelessPhone, title())
    }
}
