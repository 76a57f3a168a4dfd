package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.s

/** J23 on a 360x740 screen: a shared invoice's line leaves its name the row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensSharedInvoiceLinesJobTest {
    @After
    fun close() = JobHarness.closeScreens()

    private fun words(v: View): List<TextView> =
        if (v is TextView) listOf(v) else (v as? ViewGroup)?.children?.flatMap(::words)?.toList() ?: emptyList()

    /** Waits for [row] shown with a size and a word, then taps it. */
    private fun tap(row: () -> View?) {
        JobHarness.waitFor("a row with a word") { row()?.let { r -> r.isShown && r.width > 0 && words(r).any { it.isShown && it.text.isNotBlank() } } == true }
        row()!!.performClick()
    }

    /** A shop's invoice to me, 2 "circular saw blade set" at 350,000 toman, opened from its row in the shop's live bills: beside the shown delete button the name keeps most of the row, and the unit price and total stand under it. */
    @Test
    fun aSharedInvoicesLineReadsInItsSheet() {
        val me = JobHarness.freshPhone("0912")
        val phone = JobHarness.freshPhone("0935")
        JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
        val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
        JobHarness.call("POST", "books", """{"name":"shop"}""", token)
        val book = JobHarness.srv.store.c("books").of(JobHarness.srv.tokens[token]!!.first).single().s("id")
        val partner = JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$me"}""", token)["id"].asString
        JobHarness.call("POST", "invoices", """{"partnerID":"$partner","credit":-7000000,"paid":0,"invoiceItems":[],
            "newItems":[{"name":"circular saw blade set","unit":"عدد","amount":2,"unitPrice":3500000}]}""", token)
        JobHarness.signIn(me)
        val activity = JobHarness.activity(ActivitySharedPartner::class.java)
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment
        tap { shown()?.view?.findViewById<RecyclerView>(R.id.rv)?.getChildAt(0) }
        JobHarness.waitFor("the shop's bills") { shown() is FragmentLiveBills }
        val bills = shown() as FragmentLiveBills
        val rv = bills.binding.rv
        tap { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { rv.getChildViewHolder(it).itemViewType == 1 } }
        fun sheet() = bills.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewSharedInvoice && it.isResumed } as BottomSheetViewSharedInvoice?
        val lines = { sheet()?.view?.findViewById<RecyclerView>(R.id.invoice_items_recycler_view) }
        JobHarness.waitFor("the line laid out") { lines()?.let { it.childCount == 1 && !it.isLayoutRequested && it.getChildAt(0).width > 0 } == true }
        val line = lines()!!.getChildAt(0)
        val (name, price, total) = listOf(R.id.tv_product_name, R.id.tv_product_price, R.id.tv_total_price).map { line.findViewById<TextView>(it) }
        assertEquals(listOf("circular saw blade set", "فی 350,000 تومان", "700,000 تومان"), listOf(name, price, total).map { it.text.toString() })
        assertTrue(line.findViewById<View>(R.id.btn_delete).isShown)
        assertTrue("${name.width} of ${line.width}", name.width >= line.width / 2 && listOf(price, total).all { it.top >= name.bottom })
    }
}
