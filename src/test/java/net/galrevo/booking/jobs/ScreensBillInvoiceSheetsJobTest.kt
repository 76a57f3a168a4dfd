package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.b
import unnamed.LoadStatus
import unnamed.SelectPartner

/** J11's bill and invoice sheets opened from a partner's ledger row: the delete dialog's cancel, a cheque bill's warning, the invoice's rows and labelled total. */
@RunWith(RobolectricTestRunner::class)
class ScreensBillInvoiceSheetsJobTest {

    /** Taps the ledger's only row and returns the sheet of type [T] that it opens. */
    private fun <T> tapTheRow(ledger: CustomerFragment, cls: Class<T>): T {
        JobHarness.waitFor("the row") { ledger.billsAdapterPaging.itemCount == 1 && ledger.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        ledger.binding.recyclerView.row(0).performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { cls.isInstance(it) && it.isResumed }
        JobHarness.waitFor("the sheet") { sheet() != null }
        return cls.cast(sheet())
    }

    private fun View.shownWithSize() = isShown && width > 0 && height > 0

    private fun top(v: View) = IntArray(2).also(v::getLocationOnScreen)[1]

    /** The bill sheet's delete opens the dialog; its cancel shows "انصراف" and closes the dialog, and the bill stays. */
    @Test
    fun theDeleteDialogsCancelClosesItAndKeepsTheBill() {
        try {
            BillsSetup.user()
            val made = BillsSetup.newBill("Ali " + (1000..9999).random(), "5000")
            val (_, ledger) = openLedger(storedPartner(made.partnerId!!))
            val sheet = tapTheRow(ledger, BottomSheetViewBill::class.java)
            val delete = sheet.binding.btnDelete
            JobHarness.waitFor("the delete button") { delete.shownWithSize() && delete.drawable != null }
            delete.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val cancel = dialog.findViewById<TextView>(R.id.tv_reject)
            JobHarness.waitFor("the dialog's cancel") { cancel.shownWithSize() }
            assertEquals("انصراف", cancel.text.toString())
            cancel.performClick()
            JobHarness.waitFor("the dialog closed") { !dialog.isShowing }
            assertFalse(JobHarness.srv.store.c("bills")[made.billId!!]!!.b("deleted"))
            assertEquals(listOf(listOf("0")), BillsSetup.rows("select deleted from Bill where billId = ?", made.billId))
            assertTrue(sheet.isResumed)
        } finally {
            JobHarness.closeScreens()
        }
    }

    /** A bill received with a cheque: its sheet shows the cheque warning in words. */
    @Test
    fun aChequeBillsSheetShowsItsWarningInWords() {
        try {
            JobHarness.signIn()
            val book = newBook("shop")
            SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
            val partner = newPartner(book, "Ali")
            chequeTakenWithABill("556677", "Ali", partner.partnerId.toHexString())
            val (main, ledger) = openLedger(partner.sortable())
            val sheet = tapTheRow(ledger, BottomSheetViewBill::class.java)
            val warning = sheet.binding.tvBillTypeWarning
            JobHarness.waitFor("the cheque warning") { warning.shownWithSize() }
            assertEquals(main.getString(R.string.bill_type_warning_cheque), warning.text.toString())
        } finally {
            JobHarness.closeScreens()
        }
    }

    /** On a 360x740 screen a sale invoice's sheet fills the width, its controls stand in one row, its line's count, name, unit price and total in one row, and its total has its label. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theInvoiceSheetsRowsAndLabelledTotal() {
        try {
            BillsSetup.user()
            val form = BillsSetup.invoiceForm()
            form.reduce(SelectPartner("Sara" + (1000..9999).random(), null, null, 0, false))
            form.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 1500))
            BillsSetup.submit(form, "SALE")
            JobHarness.waitFor("the invoice saved") { form.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
            val (_, ledger) = openLedger(storedPartner(form.createInvoiceFormState.value.partnerId!!))
            val sheet = tapTheRow(ledger, BottomSheetViewInvoice::class.java)
            val b = sheet.binding
            JobHarness.waitFor("the line laid out") { b.invoiceItemsRecyclerView.childCount == 1 && b.invoiceItemsRecyclerView.getChildAt(0).shownWithSize() }
            assertEquals(sheet.requireView().width, b.container.width)

            val controls = listOf(b.closeButton, b.editButton, b.deleteButton, b.infoButton)
            assertTrue(controls.all { it.shownWithSize() && it.drawable != null })
            assertEquals(1, controls.map(::top).distinct().size)

            val line = b.invoiceItemsRecyclerView.getChildAt(0)
            val parts = listOf(R.id.tv_product_count, R.id.tv_product_name, R.id.tv_product_price, R.id.tv_total_price).map { line.findViewById<TextView>(it) }
            assertTrue(parts.joinToString { "'${it.text}'" }, parts.all { it.shownWithSize() && it.text.isNotBlank() })
            assertEquals(1, parts.map(::top).distinct().size)

            val total = b.totalPriceText
            val label = (total.parent as ViewGroup).children.filterIsInstance<TextView>().singleOrNull { it !== total && it.shownWithSize() }
            assertEquals(sheet.getString(R.string.total_price_template), label?.text?.toString())
            assertEquals(top(total), top(label!!))
        } finally {
            JobHarness.closeScreens()
        }
    }
}
