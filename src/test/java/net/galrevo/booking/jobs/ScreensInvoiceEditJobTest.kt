package net.galrevo.booking.jobs

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s
import unnamed.LoadStatus
import unnamed.SelectPartner

/** J10/J11 through the screens: a stored invoice opened from its ledger sheet in the invoice form, changed there and saved. */
@RunWith(RobolectricTestRunner::class)
class ScreensInvoiceEditJobTest {
    private fun nodes(root: SemanticsNode): List<SemanticsNode> = listOf(root) + root.children.flatMap(::nodes)

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null

    /**
     * A sale invoice, 2 pens at 1,500 toman, for a new partner made through the invoice form; his ledger opened in
     * MainActivity, the invoice's row tapped, the sheet's edit tapped: the edit form is saved with a note through its own button.
     */
    @Test
    fun anInvoiceEditedFromItsLedgerSheetIsSavedWithItsNewNote() {
        try {
            BillsSetup.user()
            val partnerName = "Nima" + (1000..9999).random()
            val made = BillsSetup.invoiceForm()
            made.reduce(SelectPartner(partnerName, null, null, 0, false))
            made.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 1500))
            BillsSetup.submit(made, "SALE")
            JobHarness.waitFor("the invoice saved") { made.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
            val partner = storedPartner(made.createInvoiceFormState.value.partnerId!!)
            val (main, ledger) = openLedger(partner)
            JobHarness.waitFor("the invoice's row") { ledger.billsAdapterPaging.itemCount == 1 }
            ledger.binding.recyclerView.row(0).performClick()
            fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewInvoice && it.isResumed } as BottomSheetViewInvoice?
            JobHarness.waitFor("the invoice's sheet") { sheet() != null }
            sheet()!!.binding.editButton.performClick()
            JobHarness.waitFor("the invoice form started") { shadowOf(main).peekNextStartedActivity() != null }

            val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivity)
            val compose = form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
            fun all() = nodes((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            fun texts() = all().flatMap { n -> listOfNotNull(n.text(), if (SemanticsProperties.EditableText in n.config) n.config[SemanticsProperties.EditableText].text else null) }
            // the edit form: its title says so, with the stored line
            JobHarness.waitFor("the edit form with the stored line") {
                texts().let { "ویرایش فروش" in it && partnerName in it && "3,000 تومان" in it }
            }
            // the stored line's amount with its product's unit (the list composes its rows when laid out)
            (compose.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
            assertEquals("2 عدد ", texts().single { it.startsWith("2 ") })
            fun holds(n: SemanticsNode, text: String): Boolean = n.text() == text || n.children.any { holds(it, text) }
            // the note's field holds its label
            val note = all().firstOrNull { SemanticsActions.SetText in it.config && holds(it, "توضیحات") } ?: error(texts().toString())
            note.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("two blue pens"))
            shadowOf(Looper.getMainLooper()).idle()
            all().last { SemanticsActions.OnClick in it.config && holds(it, "ثبت") }.config[SemanticsActions.OnClick].action!!.invoke()

            // PATCH /invoices/{id} on the stand-in: the same bill, its note changed, still 2 x 1,500 toman on credit
            val billId = made.invoiceCreateInvoiceUiState.value.invoiceId!!.toHexString()
            JobHarness.waitFor("the edit on the stand-in") { JobHarness.srv.store.c("bills")[billId]?.s("describe") == "two blue pens" }
            val bill = JobHarness.srv.store.c("bills")[billId]!!
            assertEquals(-30000L, bill.l("credit"))
            assertEquals(1, JobHarness.srv.store.c("productRecords").items.values.count { it.s("orderId") == billId && it.s("deleted") != "true" })
            // Room: the same row with the note; the line kept; the partner's balance unchanged
            JobHarness.waitFor("the edit in Room") {
                BillsSetup.rows("select description from Bill where billId = ?", billId) == listOf(listOf("two blue pens"))
            }
            assertEquals(listOf(listOf("-30000", "pen", "2000")), BillsSetup.rows(
                "select b.credit, pr.name, r.amount from Bill b join ProductRecord r on r.orderId = b.billId " +
                    "join Product pr on pr.id = r.productId where b.billId = ? and r.deleted = 0", billId))
            assertEquals(-30000L, runBlocking { JobHarness.db.partnerDao().getPartner(partner.partnerId) }!!.balance)
        } finally {
            JobHarness.closeScreens()
        }
    }
}
