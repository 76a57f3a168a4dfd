package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice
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
import stubserver.s
import unnamed.LoadStatus
import unnamed.SelectPartner

/** J11's bill and invoice sheets opened from a partner's ledger row (the delete dialog's cancel, a cheque bill's warning, the invoice's rows and labelled total), and J23's shared invoice sheet's labelled totals. */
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

    /** On a 360x740 screen a sale invoice's sheet fills the width, its controls stand in one row, its line's count and name in one row and unit price and total in the next, and its total has its label. */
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
            assertEquals(listOf(1, 1), listOf(parts.take(2), parts.drop(2)).map { it.map(::top).distinct().size })

            assertEquals(sheet.getString(R.string.total_price_template), labelOf(b.totalPriceText))
        } finally {
            JobHarness.closeScreens()
        }
    }

    /** The label beside [amount] in its row, if one shows. */
    private fun labelOf(amount: TextView) =
        (amount.parent as ViewGroup).children.filterIsInstance<TextView>().singleOrNull { it !== amount && it.shownWithSize() && top(it) == top(amount) }?.text?.toString()

    /** J23: a shop's invoice to me with a discount, tax and a delivery cost, opened from its row in the shop's live bills: each total line has its label. */
    @Test
    fun aSharedInvoicesTotalLinesHaveLabels() {
        try {
            val me = JobHarness.freshPhone("0912")
            val phone = JobHarness.freshPhone("0935")
            JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
            val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
            JobHarness.call("POST", "books", """{"name":"shop"}""", token)
            val book = JobHarness.srv.store.c("books").of(JobHarness.srv.tokens[token]!!.first).single().s("id")
            val partner = JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$me"}""", token)["id"].asString
            JobHarness.call("POST", "invoices", """{"partnerID":"$partner","credit":-55000,"paid":0,"tax":3000,"additionalCost":2000,"additionalCostLabel":"ارسال","invoiceItems":[],
                "newItems":[{"name":"pen","unit":"عدد","amount":2,"unitPrice":15000,"discount":1000}]}""", token)
            JobHarness.signIn(me)
            val activity = JobHarness.activity(ActivitySharedPartner::class.java)
            fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment
            JobHarness.waitFor("the shop's row") { shown()!!.requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0)!!.shownWithSize() }
            shown()!!.requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
            JobHarness.waitFor("the shop's bills") { (shown() as? FragmentLiveBills)?.binding?.rv?.let { rv -> (0 until rv.childCount).any { rv.getChildViewHolder(rv.getChildAt(it)).itemViewType == 1 } } == true }
            val bills = shown() as FragmentLiveBills
            val rv = bills.binding.rv
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it).itemViewType == 1 && it.shownWithSize() }.performClick()
            fun sheet() = bills.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewSharedInvoice && it.isResumed } as BottomSheetViewSharedInvoice?
            JobHarness.waitFor("the invoice's sheet") { sheet()?.binding?.taxText?.shownWithSize() == true }
            val b = sheet()!!.binding
            assertEquals(listOf("جمع بدون تخفیف", "جمع کل", "مالیات", "ارسال"),
                listOf(b.totalWithoutDiscountText, b.totalPriceText, b.taxText, b.additionalCostText).map(::labelOf))
            assertTrue(labelOf(b.sumDiscountText)!!.startsWith("جمع تخفیفات"))
        } finally {
            JobHarness.closeScreens()
        }
    }
}
