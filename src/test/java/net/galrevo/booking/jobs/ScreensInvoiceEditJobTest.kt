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
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.b
import stubserver.l
import stubserver.s
import unnamed.BankAccount
import unnamed.LoadStatus
import unnamed.SelectPartner
import unnamed.SelectedPaymentMethod
import unnamed.SetPaymentMethod
import unnamed.SettlementType
import unnamed.SuccessResult

/** A new user's sale of 2 pens at 1,500 toman to a new partner, paid in full into a new bank account: the saved form, and the account. */
internal fun aSaleOfTwoPensPaidIntoAnAccount(): Pair<CreateInvoiceViewModel, BankAccount> {
    BillsSetup.user()
    val accounts = JobHarness.viewModel(BankAccountsViewModel::class.java)
    accounts.createBankAccount("Mellat", null, null, ObjectId())
    val acc = (JobHarness.await(accounts.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
    val made = BillsSetup.invoiceForm()
    made.reduce(SelectPartner("Sara" + (1000..9999).random(), null, null, 0, false))
    made.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 1500))
    made.setSettlementType(SettlementType.CASH)
    made.reduce(SetPaymentMethod(SelectedPaymentMethod(acc.id, acc.name, AccountType.BANK)))
    BillsSetup.submit(made, "SALE")
    JobHarness.waitFor("the sale saved") { made.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
    return made to acc
}

/** J10/J11 through the screens: a stored invoice opened from its ledger sheet in the invoice form, changed there and saved. */
@RunWith(RobolectricTestRunner::class)
class ScreensInvoiceEditJobTest {
    @After fun close() = JobHarness.closeScreens()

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

    /**
     * A sale of 2 pens at 1,500 toman paid in full into a bank account (credit 0, paid -30,000 rial): its ledger row, its sheet
     * says فروش, its edit opens the sale's form; saved with a note, it stays a sale whose payment is a deposit on the account.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aSalePaidInFullOpensAndSavesAsASale() {
        val (made, acc) = aSaleOfTwoPensPaidIntoAnAccount()
        val billId = made.invoiceCreateInvoiceUiState.value.invoiceId!!.toHexString()
        assertEquals(listOf(listOf("0", "-30000")), BillsSetup.rows("select credit, paid from Bill where billId = ?", billId))

        val (main, ledger) = openLedger(storedPartner(made.createInvoiceFormState.value.partnerId!!))
        fun row() = ledger.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
        JobHarness.waitFor("the sale's row") { row()?.let { it.isShown && it.width > 0 } == true }
        row()!!.performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewInvoice && it.isResumed } as BottomSheetViewInvoice?
        JobHarness.waitFor("the sheet's edit") { sheet()?.binding?.editButton?.let { it.isShown && it.width > 0 && it.drawable != null } == true }
        assertEquals("فروش نقدی", sheet()!!.binding.invoiceTypeText.text.toString())
        sheet()!!.binding.editButton.performClick()
        JobHarness.waitFor("the invoice form started") { shadowOf(main).peekNextStartedActivity() != null }
        val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivity)
        try { JobHarness.waitFor("the sale's edit form") { ComposeWindows.texts(form).containsAll(listOf("ویرایش فروش", "3,000 تومان")) } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${ComposeWindows.texts(form)}") }
        ComposeWindows.nodes(form).first { SemanticsActions.SetText in it.config && ComposeWindows.all(it).any { n -> n.text() == "توضیحات" } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("paid at once"))
        ComposeWindows.idle()
        ComposeWindows.press(form, "ثبت")

        // the stand-in: still a sale paid in full, its payment a deposit of 30,000 rial on the account
        JobHarness.waitFor("the edit on the stand-in") { JobHarness.srv.store.c("bills")[billId]?.s("describe") == "paid at once" }
        assertEquals(0L to -30000L, JobHarness.srv.store.c("bills")[billId]!!.let { it.l("credit") to it.l("paid") })
        val kept = JobHarness.srv.store.c("bankTransactions").items.values.filter { it.s("connectingId") == billId && !it.b("deleted") }
        assertEquals(listOf(acc.id.toHexString() to 30000L), kept.map { it.s("accountId") to it.l("credit") })
        // Room: the same
        JobHarness.waitFor("the edit in Room") { BillsSetup.rows("select description from Bill where billId = ?", billId) == listOf(listOf("paid at once")) }
        assertEquals(listOf(listOf("0", "-30000", "30000")), BillsSetup.rows("select b.credit, b.paid, t.transactionCredit from Bill b " +
            "join BankTransaction t on t.transactionConnectingId = b.billId where b.billId = ? and t.transactionDeleted = 0", billId))
    }
}
