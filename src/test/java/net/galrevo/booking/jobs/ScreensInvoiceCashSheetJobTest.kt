package net.galrevo.booking.jobs

import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.LoadStatus
import unnamed.SelectPartner

/** J11 through the screens: an invoice's sheet, opened from its ledger row, shows the invoice's total, paid in full or on credit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensInvoiceCashSheetJobTest {
    @After fun close() = JobHarness.closeScreens()

    /** A sale of 2 pens at 1,500 toman paid in full (credit 0, paid -30,000 rial) and one of 1 pen on credit, for one partner. */
    @Test
    fun aSalePaidInFullShowsItsTotalOnItsSheet() {
        val (cash, _) = aSaleOfTwoPensPaidIntoAnAccount()
        val partnerId = cash.createInvoiceFormState.value.partnerId!!
        val credit = BillsSetup.invoiceForm()
        credit.reduce(SelectPartner("Sara", null, partnerId, 0, true))
        credit.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(1), unitPriceRials = 1500))
        BillsSetup.submit(credit, "SALE")
        JobHarness.waitFor("the credit sale saved") { credit.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }

        val (_, ledger) = openLedger(storedPartner(partnerId))
        fun row(at: Int) = ledger.binding.recyclerView.findViewHolderForAdapterPosition(at)?.itemView
        JobHarness.waitFor("the two rows") { ledger.billsAdapterPaging.itemCount == 2 && row(1)?.let { it.isShown && it.width > 0 } == true }
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewInvoice && it.isResumed } as BottomSheetViewInvoice?
        // each sale's sheet: its type, its big amount and جمع کل
        for ((type, total) in listOf("فروش نقدی" to "3,000", "فروش نسیه" to "1,500")) {
            val at = ledger.billsAdapterPaging.snapshot().items.indexOfFirst { (it.bill.credit == 0L) == (type == "فروش نقدی") }
            row(at)!!.performClick()
            JobHarness.waitFor("the $type sheet") { sheet()?.binding?.let { it.invoiceTypeText.text.toString() == type && it.totalPriceText.isShown } == true }
            val b = sheet()!!.binding
            assertEquals(listOf(type, total, "$total تومان"),
                listOf(b.invoiceTypeText.text.toString(), b.amountText.text.toString(), b.totalPriceText.text.toString()))
            JobHarness.waitFor("the sheet's close") { b.closeButton.let { it.isShown && it.width > 0 && it.drawable != null } }
            b.closeButton.performClick()
            JobHarness.waitFor("the sheet closed") { sheet() == null }
        }
    }
}
