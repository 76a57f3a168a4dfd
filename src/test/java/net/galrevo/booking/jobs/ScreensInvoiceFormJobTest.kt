package net.galrevo.booking.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s
import unnamed.BillTransactionModel

/** J10's form: an invoice made through BillInvoiceActivity's screens, opened as the partner ledger opens it. */
@RunWith(RobolectricTestRunner::class)
class ScreensInvoiceFormJobTest {
    /** Every Compose node shown, in all windows (the unit sheet and the success sheet are windows of their own), in pre-order. */
    private fun nodes(): List<SemanticsNode> {
        val views = Class.forName("android.view.WindowManagerGlobal").let { c ->
            val global = c.getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            (c.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        }
        fun composeRoots(v: View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return views.filter { it.isAttachedToWindow }.flatMap(::composeRoots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null
    /** The texts shown, typed fields' texts included. */
    private fun texts() = nodes().flatMap { n -> listOfNotNull(n.text(), if (SemanticsProperties.EditableText in n.config) n.config[SemanticsProperties.EditableText].text else null) }

    /** Taps the innermost clickable that holds [text]. */
    private fun click(text: String) {
        fun holds(n: SemanticsNode): Boolean = n.text() == text || n.children.any(::holds)
        nodes().last { SemanticsActions.OnClick in it.config && holds(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The first node after the label [label] that [accept] takes. */
    private fun after(label: String, accept: (SemanticsNode) -> Boolean): SemanticsNode =
        nodes().dropWhile { it.text() != label }.drop(1).first(accept)

    private fun type(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun unit() = after("واحد *") { SemanticsProperties.EditableText in it.config }.config[SemanticsProperties.EditableText].text

    private fun editable(n: SemanticsNode) = SemanticsActions.SetText in n.config

    /** The last node before the label [label] that [accept] takes. */
    private fun before(label: String, accept: (SemanticsNode) -> Boolean): SemanticsNode =
        nodes().takeWhile { it.text() != label }.last(accept)

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A new partner's ledger opens the sale invoice form (CustomerFragment.goToInvoiceActivity("invoice_color_red")),
     * and a line "pen", 2 x 1,500 toman (bought at 1,000), is added through the product form. Returns the form and the partner's id.
     */
    private fun formWithOneLine(): Pair<BillInvoiceActivity, String> {
        BillsSetup.user()
        val book = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.first { it.name == "shop" }
        val name = "sara" + (1000..9999).random()
        val partnerId = newPartner(book, name).partnerId.toHexString()
        val intent = Intent(JobHarness.app, BillInvoiceActivity::class.java).putExtra("invoiceType", "SALE")
            .putExtra("createInvoiceTransaction", Gson().toJson(BillTransactionModel(partnerName = name, partnerId = partnerId, balance = 0L)))
        val activity = JobHarness.activity(BillInvoiceActivity::class.java, intent)
        JobHarness.waitFor("the invoice form") { texts().containsAll(listOf("فروش", name, "اضافه کردن محصول")) }

        click("اضافه کردن محصول")
        JobHarness.waitFor("the product form") { "اضافه کردن محصول برای فروش" in texts() && "اضافه کردن محصول" !in texts() }
        after("واحد *") { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // With no name there are no suggestions; the sheet lists the catalogue, "عدد" first.
        JobHarness.waitFor("the unit sheet") { nodes().any { n -> SemanticsActions.OnClick in n.config && n.children.any { it.text() == "عدد" } } }
        click("عدد")
        JobHarness.waitFor("the unit") { unit() == "عدد" }
        // The name is typed after the unit: the sheet's choice moves focus on, and a name set through the
        // semantics action has no fresh text layout under Robolectric for the focused field to read.
        type(nodes().first(::editable), "pen")
        type(after("مقدار *", ::editable), "2")
        type(after("فی *", ::editable), "1500")
        type(after("فی خرید *", ::editable), "1000")
        JobHarness.waitFor("the line's total") { "3,000" in texts() }
        click("افزودن")

        JobHarness.waitFor("the line on the invoice") { "pen" in texts() && "اضافه کردن محصول برای فروش" !in texts() }
        return activity to partnerId
    }

    @Test
    fun aSaleInvoiceWithOneProductLineIsSavedFromTheLedgersPath() {
        val (_, partnerId) = formWithOneLine()
        click("ثبت")
        JobHarness.waitFor("the success sheet") { "ثبت موفق!" in texts() }

        // 2 x 1,500 toman sold on credit: -30,000 rial; Room keeps amounts in thousandths.
        val bill = JobHarness.srv.store.c("bills").items.values.single { it.s("partnerID") == partnerId }
        assertEquals(-30000L, bill.l("credit"))
        val line = JobHarness.srv.store.c("productRecords").items.values.single { it.s("orderId") == bill.s("id") }
        // The purchase price typed on the product form (1,000 toman) goes with the line.
        assertEquals(listOf(15000L, 10000L), listOf(line.l("unitPrice"), line.l("purchasePrice")))
        assertEquals(listOf(listOf("-30000", "pen", "2000", "15000")), BillsSetup.rows(
            "select b.credit, p.name, r.amount, r.unitPrice from Bill b join ProductRecord r on r.orderId = b.billId " +
                "join Product p on p.id = r.productId where b.billId = ?", bill.s("id")))
        JobHarness.closeScreens()
    }

    /** The tax and extra cost rows show once the invoice has a line; an extra cost ticked and typed there is added to the invoice. */
    @Test
    fun anExtraCostTypedOnTheFormIsAddedToTheInvoice() {
        val (_, partnerId) = formWithOneLine()
        JobHarness.waitFor("the extra cost row") { "سایر هزینه ها" in texts() }
        tap(before("سایر هزینه ها") { SemanticsActions.OnClick in it.config })
        JobHarness.waitFor("the extra cost fields") { "هزینه" in texts() }
        type(after("هزینه", ::editable), "حمل")
        type(nodes().dropWhile { it.text() != "هزینه" }.filter(::editable)[1], "1000")
        click("ثبت")
        JobHarness.waitFor("the success sheet") { "ثبت موفق!" in texts() }

        // (2 x 1,500 + 1,000) toman sold on credit: -40,000 rial, 10,000 of it the extra cost.
        val bill = JobHarness.srv.store.c("bills").items.values.single { it.s("partnerID") == partnerId }
        assertEquals(-40000L, bill.l("credit"))
        assertEquals("هزینه حمل", JobHarness.srv.store.c("invoices")[bill.s("id")]!!.s("additionalCostLabel"))
        assertEquals(listOf(listOf("-40000", "10000")), BillsSetup.rows(
            "select b.credit, i.additionalCost from Bill b join Invoice i on i.invoiceId = b.billId where b.billId = ?", bill.s("id")))
        JobHarness.closeScreens()
    }

    /** The partner's name typed key by key, as a keyboard sends it: the space after the first word stays, so a second word can follow. */
    @Test
    fun aSpaceTypedAfterTheFirstWordOfThePartnersNameStays() {
        formWithOneLine()
        fun field() = before("نام طرف‌حساب", ::editable)
        type(field(), "Ali")
        type(field(), "Ali ")
        JobHarness.waitFor("the space in the name") { field().config[SemanticsProperties.EditableText].text == "Ali " }
        type(field(), "Ali R")
        JobHarness.waitFor("the two words") { field().config[SemanticsProperties.EditableText].text == "Ali R" }
        JobHarness.closeScreens()
    }
}
