package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.s
import unnamed.SharedBillItem
import unnamed.ChangeAmount
import unnamed.ChangeDescription
import unnamed.LoadStatus
import unnamed.SelectPartner

/** J8, J11, J23: a bill row (card_normal_cheque_bill) bound again with another kind of entry shows only its own side. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensLedgerRowsJobTest {
    @After
    fun close() = JobHarness.closeScreens()

    private fun View.words(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> children.flatMap { it.words() }.toList()
        else -> emptyList()
    }

    /** Taps [v] once it shows with a size and an icon, or [word] (any word when null) among the words it shows. */
    private fun tap(v: View, word: String? = null) {
        JobHarness.waitFor("a shown ${v.javaClass.simpleName}") { v.isShown && v.width > 0 && v.height > 0 }
        assertTrue("no word or icon in ${v.words()}", v is ImageView && v.drawable != null || word?.let { it in v.words() } ?: v.words().any { it.isNotBlank() })
        v.performClick()
    }

    /** Each side ("red", "green" or "note") the row shows, with its amount and description as shown ("" when hidden). */
    private fun View.shown() = listOf(
        Triple("red", R.id.tv_red_bill_credit, R.id.tv_red_bill_description),
        Triple("green", R.id.tv_green_bill_credit, R.id.tv_green_bill_description),
        Triple("note", R.id.tv_note_description, R.id.tv_note_description)
    ).filter { (_, amount, words) -> findViewById<View>(amount).isShown || findViewById<View>(words).isShown }.map { (side, amount, words) ->
        listOf(side, amount, words).map { if (it is Int) findViewById<TextView>(it).run { if (isShown) text.toString() else "" } else it }
    }

    private fun side(credit: Long) = if (credit < 0) "red" else if (credit > 0) "green" else "note"

    /**
     * The tester's path on the partner's ledger: a purchase (green, with a profit line) deleted from its sheet and bill A
     * (red, paid 36,000, "rent A") edited to 360,000 from its sheet; A's row, bound again, shows its red amount and
     * description and nothing of the purchase, and each row its own side.
     */
    @Test
    fun theLedgersRowsShowOnlyTheirOwnEntryAfterADeleteAndAnEdit() {
        BillsSetup.user()
        val buy = BillsSetup.invoiceForm()
        buy.reduce(SelectPartner("Nima", null, null, 0, false))
        buy.addProduct(InvoiceProduct(productName = "ink", unit = "عدد", amount = BigDecimal(3), unitPriceRials = 900))
        BillsSetup.submit(buy, "BUY")
        JobHarness.waitFor("the purchase saved") { buy.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        val partnerId = buy.createInvoiceFormState.value.partnerId!!
        val bill = BillsSetup.billForm()
        bill.reduce(SelectPartner("Nima", null, partnerId, 0, true)); bill.reduce(ChangeAmount("36000")); bill.reduce(ChangeDescription("rent A"))
        BillsSetup.submit(bill, "PAID")
        JobHarness.waitFor("bill A saved") { bill.successSheetState.value.requestLoadingState == LoadStatus.Success }

        val (main, ledger) = openLedger(storedPartner(partnerId))
        val rv = ledger.binding.recyclerView
        fun items() = ledger.billsAdapterPaging.snapshot().items
        fun row(at: Int) = rv.findViewHolderForAdapterPosition(at)?.itemView
        JobHarness.waitFor("the two rows") { items().size == 2 && row(1) != null }
        // the purchase's row, its sheet's delete, confirmed
        val purchase = items().indexOfFirst { it.bill.credit > 0 }
        tap(row(purchase)!!, "2,700")
        fun invoiceSheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewInvoice && it.isResumed } as BottomSheetViewInvoice?
        JobHarness.waitFor("the purchase's sheet") { invoiceSheet() != null }
        tap(invoiceSheet()!!.binding.deleteButton)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_approve))
        JobHarness.waitFor("the purchase off the ledger") { items().size == 1 && rv.childCount == 1 }
        // bill A's row, its sheet's edit: a 0 typed after the amount, saved, and back on the ledger
        tap(row(0)!!, "36,000")
        fun billSheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewBill && it.isResumed } as BottomSheetViewBill?
        JobHarness.waitFor("bill A's sheet") { billSheet() != null }
        tap(billSheet()!!.binding.btnEdit, main.getString(R.string.edit))
        JobHarness.waitFor("the bill form started") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val form = JobHarness.activity(BillInvoiceActivity::class.java, started)
        JobHarness.waitFor("bill A on the form") { ComposeWindows.texts(form).contains("ویرایش پرداختی") }
        ComposeWindows.press(form, "پرداخت کردم")
        ComposeWindows.key(form, "0")
        ComposeWindows.press(form, "ذخیره تغییرات")
        JobHarness.waitFor("the success sheet") { "ثبت موفق!" in ComposeWindows.texts(form) }
        ComposeWindows.press(form, "بازگشت")
        JobHarness.waitFor("the form closed") { form.isFinishing }
        shadowOf(main).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        JobHarness.waitFor("bill A's edited row") { items().singleOrNull()?.bill?.credit == -3600000L && row(0)?.isShown == true && rv.childCount == 1 }
        assertEquals(listOf(listOf("red", "360,000", "rent A")), row(0)!!.shown())
    }

    /**
     * A shop keeps me with four bills each of "I paid" (red), "I got" (green) and a note; on its shared bills page
     * scrolled to the end, each row bound again shows its own side, amount and description.
     */
    @Test
    fun theSharedBillsRowsShowOnlyTheirOwnEntryAfterAScroll() {
        val me = JobHarness.freshPhone("0912")
        val (shop, partner) = shopKeeping(me)
        for (i in 1..4) {
            JobHarness.call("POST", "bills", """{"partnerID":"$partner","credit":${-10000 * i},"paid":0,"describe":"paid $i"}""", shop)
            JobHarness.call("POST", "bills", """{"partnerID":"$partner","credit":${20000 * i},"paid":0,"describe":"got $i"}""", shop)
            JobHarness.call("POST", "bills/addNote", """{"partnerID":"$partner","describe":"note $i"}""", shop)
        }
        JobHarness.signIn(me)
        val activity = JobHarness.activity(ActivitySharedPartner::class.java)
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
        val shops = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the shop's row") { shops.childCount == 1 }
        tap(shops.getChildAt(0), "shop")
        JobHarness.waitFor("the shop's bills") { (shown() as? FragmentLiveBills)?.isResumed == true }
        val bills = shown() as FragmentLiveBills
        val rv = bills.binding.rv
        JobHarness.waitFor("the bills' rows") { bills.adapterBillsPaging.itemCount == 13 && rv.childCount >= 2 }
        rv.scrollBy(0, 100000)
        JobHarness.waitFor("the last row") { rv.findViewHolderForAdapterPosition(12) != null }
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown && rv.getChildViewHolder(it).itemViewType == 1 }
        assertTrue(rows.size >= 2)
        for (row in rows) {
            val b = (bills.adapterBillsPaging.peek(rv.getChildAdapterPosition(row)) as SharedBillItem).bill
            val amount = if (b.credit == 0L) b.description!! else String.format(java.util.Locale.US, "%,d", kotlin.math.abs(b.credit) / 10)
            assertEquals(listOf(listOf(side(b.credit), amount, b.description)), row.shown())
        }
    }
}

/** Another user's shop that keeps [me] as its partner "Me" in its book "shop": the shop's token and the partner's id at the stand-in. */
internal fun shopKeeping(me: String): Pair<String, String?> {
    val phone = JobHarness.freshPhone("0935")
    JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
    val shop = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
    JobHarness.call("POST", "books", """{"name":"shop"}""", shop)
    val uid = JobHarness.srv.tokens[shop]!!.first
    JobHarness.call("POST", "partners", """{"bookID":"${JobHarness.srv.store.c("books").of(uid).single().s("id")}","name":"Me","phone":"$me"}""", shop)
    return shop to JobHarness.srv.store.c("partners").of(uid).single().s("id")
}
