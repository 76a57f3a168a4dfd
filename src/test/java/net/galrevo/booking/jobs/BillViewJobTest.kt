package net.galrevo.booking.jobs

import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.viewModel.ViewModelBillView
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.b
import stubserver.s
import unnamed.BillTransactionModel
import unnamed.ChangeAmount
import unnamed.EditInvoice
import unnamed.LoadBill
import unnamed.LoadStatus
import unnamed.SelectPartner
import unnamed.ShowSnackBarError
import unnamed.SuccessResult

/** J11: an existing bill or invoice viewed, edited, deleted, sent by SMS and shared as a PDF. */
@RunWith(RobolectricTestRunner::class)
class BillViewJobTest {
    private fun newInvoice(): CreateInvoiceViewModel = BillsSetup.invoiceForm().also { vm ->
        vm.reduce(SelectPartner("Sara", null, null, 0, false))
        vm.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 1500))
        BillsSetup.submit(vm, "SALE")
        JobHarness.waitFor("the invoice saved") { vm.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
    }

    @Test
    fun aBillIsViewedEditedAndDeleted() {
        BillsSetup.user()
        val created = BillsSetup.newBill("Ali", "5000")
        val (billId, partnerId) = created.billId!! to created.partnerId!!
        val view = JobHarness.viewModel(ViewModelBillView::class.java)
        view.updatePartnerBalance(partnerId, BillsSetup.rows("select createdAt from Bill where billId = ?", billId)[0][0])
        assertEquals(-50000L, JobHarness.await(view.partnersBalance))
        // Edit opens the bill form with the bill, its amount in the book's currency.
        val edit = BillsSetup.billForm()
        edit.reduce(LoadBill(BillTransactionModel(billId = billId, partnerName = "Ali", partnerId = partnerId, credit = 5000)))
        edit.reduce(ChangeAmount("7000"))
        BillsSetup.submit(edit, "PAID")
        JobHarness.waitFor("the bill updated") { edit.successSheetState.value.requestLoadingState == LoadStatus.Success }
        assertEquals(listOf(listOf("-70000", "0")), BillsSetup.rows("select credit, deleted from Bill where billId = ?", billId))
        view.deleteBill(billId)
        assert(JobHarness.await(view.responseDeleteBill) is SuccessResult<*>)
        assert(JobHarness.srv.store.c("bills")[billId]!!.b("deleted"))
        assertEquals(listOf(listOf("1")), BillsSetup.rows("select deleted from Bill where billId = ?", billId))
    }

    @Test
    fun anInvoiceIsSharedAsPdfItsLinesShownThenDeleted() {
        BillsSetup.user()
        val vm = newInvoice()
        vm.createInvoicePdf("", "", "")
        JobHarness.waitFor("the PDF") { vm.successSheetState.value.isPdfReady }
        assertEquals("%PDF", vm.successSheetState.value.pdfFile!!.readBytes().copyOf(4).decodeToString())
        val id = vm.invoiceCreateInvoiceUiState.value.invoiceId!!
        val view = JobHarness.viewModel(ViewModelInvoiceView::class.java)
        view.fetchItems(id)
        assertEquals(1, (JobHarness.await(view.invoiceItems) as List<*>).size)
        view.deleteInvoice(id.toHexString())
        JobHarness.await(view.responseDeleteInvoice) { it is SuccessResult<*> }
        assertEquals(listOf(listOf("1")), BillsSetup.rows("select deleted from Bill where billId = ?", id.toHexString()))
    }

    @Test
    fun anInvoiceOpensWithItsStoredLinesAndIsSavedEdited() {
        BillsSetup.user()
        val id = newInvoice().invoiceCreateInvoiceUiState.value.invoiceId!!.toHexString()
        // The invoice sheet opens the form with the stored invoice (BillInvoiceActivity's invoiceTransaction).
        val stored = runBlocking { JobHarness.db.billDao().getBillWithBankName(id) }!!
        val edit = BillsSetup.invoiceForm()
        edit.reduce(EditInvoice(stored))
        JobHarness.waitFor("the stored line") { edit.productList.value.products.isNotEmpty() }
        assertEquals(1500L, edit.productList.value.products[0].unitPriceRials)
        edit.replaceProduct(0, edit.productList.value.products[0].copy(amount = BigDecimal(3)))
        BillsSetup.submit(edit, "SALE")
        JobHarness.waitFor("the invoice updated") { edit.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        assertEquals(listOf(listOf("-45000", "3000")), BillsSetup.rows("select b.credit, r.amount from Bill b join ProductRecord r " +
            "on r.orderId = b.billId and r.deleted = 0 where b.billId = ?", id))
    }

    @Test
    fun anSmsNeedsThePartnersPhoneWhichTheSuccessSheetAdds() {
        BillsSetup.user()
        val vm = newInvoice()
        val id = vm.invoiceCreateInvoiceUiState.value.invoiceId!!.toHexString()
        val effects = BillsSetup.events(vm.events)
        vm.sendSmsRequest(id)
        JobHarness.waitFor("the refusal") { effects.isNotEmpty() }
        assertEquals(ShowSnackBarError("خطا در ارسال پیامک"), effects[0])
        assertFalse(vm.successSheetState.value.isSmsSent)
        val sent = JobHarness.srv.store.c("smsOutbox").items.size
        vm.sendSmsRequest(id, vm.createInvoiceFormState.value.partnerId, "09121234567")
        JobHarness.waitFor("the SMS sent") { vm.successSheetState.value.isSmsSent }
        assertEquals(sent + 1, JobHarness.srv.store.c("smsOutbox").items.size)
        assertEquals("989121234567", JobHarness.srv.store.c("partners")[vm.createInvoiceFormState.value.partnerId]?.s("phone"))
    }
}
