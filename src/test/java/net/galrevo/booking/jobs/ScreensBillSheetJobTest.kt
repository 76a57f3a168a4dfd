package net.galrevo.booking.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import unnamed.LoadStatus
import unnamed.SelectPartner
import unnamed.SuccessResult

/** J11 through the screens: an invoice on a partner's ledger, opened by its row; its sheet shares it as a PDF or opens it for editing. */
@RunWith(RobolectricTestRunner::class)
class ScreensBillSheetJobTest {
    private lateinit var main: MainActivity
    private lateinit var partnerName: String

    /** A sale invoice, 2 pens at 1,500 toman (and a line of 1,000 toman for each of [more]), for a new partner made through the invoice form; his ledger opened and the invoice's row tapped. */
    private fun openTheInvoiceSheet(more: List<String> = emptyList(), morePrice: Long = 1000): BottomSheetViewInvoice {
        BillsSetup.user()
        partnerName = "Sara" + (1000..9999).random()
        val form = BillsSetup.invoiceForm()
        form.reduce(SelectPartner(partnerName, null, null, 0, false))
        form.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 1500))
        for (name in more) form.addProduct(InvoiceProduct(productName = name, unit = "عدد", amount = BigDecimal(1), unitPriceRials = morePrice))
        BillsSetup.submit(form, "SALE")
        JobHarness.waitFor("the invoice saved") { form.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        val (main, ledger) = openLedger(storedPartner(form.createInvoiceFormState.value.partnerId!!))
        this.main = main
        JobHarness.waitFor("the invoice's row") { ledger.billsAdapterPaging.itemCount == 1 }
        ledger.binding.recyclerView.row(0).performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewInvoice && it.isResumed }
        JobHarness.waitFor("the invoice's sheet") { sheet() != null }
        return sheet() as BottomSheetViewInvoice
    }

    /** On a 360x740 screen, an invoice of eight lines: nothing spins in the header at first, and scrolling the sheet to its end brings up the total. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theInvoiceSheetsTotalIsReachedAndNothingSpinsAtFirst() {
        try {
            ShadowChoreographer.setPaused(true)
            val sheet = openTheInvoiceSheet(listOf("notebook", "eraser", "ruler", "pencil", "marker", "stapler", "glue"))
            JobHarness.waitFor("the lines laid out") { sheet.binding.invoiceItemsRecyclerView.adapter!!.itemCount == 8 && sheet.requireView().isLaidOut && !sheet.requireView().isLayoutRequested && (sheet.dialog as BottomSheetDialog).behavior.state == BottomSheetBehavior.STATE_EXPANDED }
            assertFalse(sheet.binding.progressDelete.isShown)
            val total = sheet.binding.totalPriceText
            // the user scrolls the sheet to its end
            generateSequence(total.parent) { it.parent }.filterIsInstance<NestedScrollView>().firstOrNull()?.let { it.scrollTo(0, it.getChildAt(0).height) }
            JobHarness.waitFor("the sheet drawn") { !sheet.requireView().isLayoutRequested }
            val at = IntArray(2).also(total::getLocationOnScreen)
            assertTrue("the total at ${at[1]}, ${total.height} high", total.isShown && total.height > 0 && at[1] + total.height <= sheet.resources.displayMetrics.heightPixels)
        } finally {
            JobHarness.closeScreens()
        }
    }

    /**
     * The sheet's info button, then the invoice sheet's send with no bank card: the invoice goes to the report server
     * (POST /reports/invoiceV2 on the stand-in) and comes back as a PDF, which the waiting dialog hands to the share chooser.
     */
    @Test
    fun anInvoiceFromTheLedgerIsSharedAsAPdf() {
        try {
            val sheet = openTheInvoiceSheet()
            // a sale (stored with a negative credit) to the partner
            assertTrue(sheet.binding.invoiceTypeText.text.startsWith(main.getString(R.string.sell)))
            assertEquals("به $partnerName", sheet.binding.partnerText.text.toString())
            sheet.binding.infoButton.performClick()
            fun info() = sheet.childFragmentManager.fragments.singleOrNull { it is InvoiceBottomSheet && it.isResumed } as InvoiceBottomSheet?
            JobHarness.waitFor("the invoice options") { info() != null }
            info()!!.binding.cardSwitch.isChecked = false
            info()!!.binding.sendButton.performClick()

            fun waiting() = sheet.childFragmentManager.fragments.singleOrNull { it is DialogWaitingCreatePdfReport } as DialogWaitingCreatePdfReport?
            JobHarness.waitFor("the PDF downloaded") { sheet.viewModel.responseDownloadInvoice.value is SuccessResult<*> }
            val file = (sheet.viewModel.responseDownloadInvoice.value as SuccessResult<*>).data as File
            val text = file.readText(Charsets.ISO_8859_1)
            assertTrue(text.startsWith("%PDF"))
            // the invoice as the stand-in holds it: 2 x 1,500 toman sold on credit
            assertTrue(text.contains("credit: -30000") && text.contains(partnerName))

            JobHarness.freshFileProvider()
            val share = waiting()!!.requireView().findViewById<TextView>(R.id.tv_share)
            JobHarness.waitFor("the share button") { share.visibility == View.VISIBLE }
            share.performClick()
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("application/pdf", send.type)
            @Suppress("DEPRECATION")
            assertEquals(file.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        } finally {
            JobHarness.closeScreens()
        }
    }

    private fun nodes(root: SemanticsNode): List<SemanticsNode> = listOf(root) + root.children.flatMap(::nodes)

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null

    /** The sheet's edit (shown for an invoice not archived) opens the sale invoice form with the stored invoice's line. */
    @Test
    fun theInvoiceSheetsEditOpensTheInvoiceFormWithItsLines() {
        try {
            val sheet = openTheInvoiceSheet()
            assertEquals(View.VISIBLE, sheet.binding.editButton.visibility)
            sheet.binding.editButton.performClick()
            JobHarness.waitFor("the invoice form started") { shadowOf(main).peekNextStartedActivity() != null }
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(BillInvoiceActivity::class.java.name, intent.component!!.className)
            assertEquals("SALE", intent.getStringExtra("invoiceType"))

            val form = JobHarness.activity(BillInvoiceActivity::class.java, intent)
            val compose = form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
            fun all() = nodes((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            // the partner's name in its field; the one stored line, 2 x 1,500 toman
            fun texts() = all().flatMap { n -> listOfNotNull(n.text(), if (SemanticsProperties.EditableText in n.config) n.config[SemanticsProperties.EditableText].text else null) }
            JobHarness.waitFor("the form with the stored line") {
                texts().let { "ویرایش فروش" in it && partnerName in it && "3,000 تومان" in it && it.any { t -> t.trim() == "محصولات  (1)" } }
            }
        } finally {
            JobHarness.closeScreens()
        }
    }

    /** An invoice with a free line (no price) opens in the form with both its lines. */
    @Test
    fun anInvoiceWithAFreeLineOpensInTheFormWithItsLines() {
        try {
            val sheet = openTheInvoiceSheet(listOf("gift"), morePrice = 0)
            val edit = sheet.binding.editButton
            JobHarness.waitFor("the edit button shown") { edit.isShown && edit.width > 0 }
            edit.performClick()
            JobHarness.waitFor("the invoice form started") { shadowOf(main).peekNextStartedActivity() != null }
            val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivity)
            val compose = form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
            fun texts() = nodes((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.text() }
            JobHarness.waitFor("the form with both lines") { texts().any { t -> t.trim() == "محصولات  (2)" } }
        } finally {
            JobHarness.closeScreens()
        }
    }
}
