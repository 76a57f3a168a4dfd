package net.galrevo.booking.jobs

import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.l
import stubserver.s
import unnamed.LoadStatus
import unnamed.SelectPartner

/** J10: an invoice with products. */
@RunWith(RobolectricTestRunner::class)
class InvoicesJobTest {
    /** The add-product screen fills its own view model and hands the line to the invoice form's. */
    private fun line(name: String, amount: Int, price: Long, discount: String = "") =
        JobHarness.viewModel(AddNewProductViewModel::class.java).run {
            setProductName(name); setUnit("عدد"); setAmount(BigDecimal(amount)); setPrice(price)
            if (discount.isNotEmpty()) setDiscountPrice(discount)
            newProductDataState.value.toInvoiceProduct()
        }

    private fun invoiceRows(id: String?) = BillsSetup.rows(
        "select b.credit, p.name, r.amount, r.unitPrice, r.discount, i.additionalCost from Bill b join Invoice i on i.invoiceId = b.billId " +
            "join ProductRecord r on r.orderId = b.billId join Product p on p.id = r.productId where b.billId = ?", id)

    @Test
    fun aSaleInvoiceWithANewProductReachesTheServerAndRoom() {
        BillsSetup.user()
        val vm = BillsSetup.invoiceForm()
        vm.reduce(SelectPartner("Sara", null, null, 0, false))
        vm.addProduct(line("pen", 2, 1500))
        BillsSetup.submit(vm, "SALE")
        JobHarness.waitFor("the invoice saved") { vm.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        // 2 x 1,500 toman sold on credit: -30,000 rial; Room keeps amounts in thousandths.
        val id = vm.invoiceCreateInvoiceUiState.value.invoiceId!!.toHexString()
        assertEquals(-30000L, JobHarness.srv.store.c("bills")[id]!!.l("credit"))
        assertTrue(ObjectId.isValid(JobHarness.srv.store.c("bills")[id]!!.s("localId")))
        assertEquals(listOf(listOf("-30000", "pen", "2000", "15000", "0", "0")), invoiceRows(id))
    }

    @Test
    fun aLineDiscountAndAnExtraCostMakeTheTotal() {
        BillsSetup.user()
        val vm = BillsSetup.invoiceForm()
        vm.reduce(SelectPartner("Sara", null, null, 0, false))
        vm.addProduct(line("pen", 2, 1500, discount = "500"))
        vm.setAdditionalCostEnabled(true); vm.setAdditionalCost("1000"); vm.setAdditionalCostLabel("حمل")
        BillsSetup.submit(vm, "SALE", additionalCostInRial = 10000)
        JobHarness.waitFor("the invoice saved") { vm.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        // (2 x 15,000 - 5,000) + 10,000 rial, sold: -35,000.
        val id = vm.invoiceCreateInvoiceUiState.value.invoiceId!!.toHexString()
        assertEquals("هزینه حمل", JobHarness.srv.store.c("invoices")[id]!!.s("additionalCostLabel"))
        assertEquals(listOf(listOf("-35000", "pen", "2000", "15000", "5000", "10000")), invoiceRows(id))
    }
}
