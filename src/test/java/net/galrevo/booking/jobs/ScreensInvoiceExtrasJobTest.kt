package net.galrevo.booking.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubserver.l
import stubserver.s
import unnamed.BankAccount
import unnamed.BankDataSource
import unnamed.BillTransactionModel
import unnamed.SuccessResult

/** J10's extras on the invoice form: a line discount, VAT, an extra cost, the settlement types (cash into an account, cheque) and the settings drawer. */
@RunWith(RobolectricTestRunner::class)
class ScreensInvoiceExtrasJobTest {
    private val suffix = (1000..9999).random()

    /** Every Compose node shown, window by window (sheets are windows of their own), each laid out first as a frame would. */
    private fun nodes(): List<SemanticsNode> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null)) as List<View>
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return windows.filter { it.isAttachedToWindow }.flatMap(::roots)
            .onEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString("")
    private fun texts() = nodes().flatMap { listOfNotNull(it.text(), it.config.getOrNull(SemanticsProperties.EditableText)?.text) }
    private fun editable(n: SemanticsNode) = SemanticsActions.SetText in n.config
    private fun clickable(n: SemanticsNode) = SemanticsActions.OnClick in n.config

    private fun waitShown(what: String, done: () -> Boolean) = try {
        JobHarness.waitFor(what, done = done)
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}; shown: ${texts()}")
    }

    /** Taps the innermost clickable, topmost window first, that holds the text [label]. */
    private fun tap(label: String) {
        fun target() = nodes().lastOrNull { n -> clickable(n) && all(n).any { it.text() == label } }
        waitShown("\"$label\" on screen") { target() != null }
        target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun tap(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke() }

    private fun type(node: SemanticsNode, text: String) { node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }

    /** The first node after the label [label] that [accept] takes. */
    private fun after(label: String, accept: (SemanticsNode) -> Boolean) = nodes().dropWhile { it.text() != label }.drop(1).first(accept)

    /** The last node before the label [label] that [accept] takes. */
    private fun before(label: String, accept: (SemanticsNode) -> Boolean) = nodes().takeWhile { it.text() != label }.last(accept)

    /** A bank account, made as the bank-accounts tab makes one. */
    private fun account(name: String): BankAccount {
        val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
        vm.createBankAccount(name, null, null, ObjectId())
        return (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
    }

    private var token = ""

    /** A new partner's ledger opens the sale invoice form (CustomerFragment.goToInvoiceActivity). Returns the partner's id. */
    private fun saleForm(): String {
        token = BillsSetup.user()
        val book = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.first { it.name == "shop" }
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val name = "sara$suffix"
        val partnerId = newPartner(book, name).partnerId.toHexString()
        val intent = Intent(JobHarness.app, BillInvoiceActivity::class.java).putExtra("invoiceType", "SALE")
            .putExtra("createInvoiceTransaction", Gson().toJson(BillTransactionModel(partnerName = name, partnerId = partnerId, balance = 0L)))
        JobHarness.activity(BillInvoiceActivity::class.java, intent)
        waitShown("the invoice form") { texts().containsAll(listOf("فروش", name)) }
        return partnerId
    }

    /** The sale form with a line "pen", 2 x 1,500 toman with a 10% discount, added through the product form. Returns the partner's id. */
    private fun formWithADiscountedLine(): String {
        val partnerId = saleForm()
        tap("اضافه کردن محصول")
        waitShown("the product form") { "اضافه کردن محصول برای فروش" in texts() }
        tap(after("واحد *", ::clickable))
        tap("عدد")
        waitShown("the unit") { after("واحد *") { SemanticsProperties.EditableText in it.config }.config[SemanticsProperties.EditableText].text == "عدد" }
        type(nodes().first(::editable), "pen")
        waitShown("the name") { "pen" in texts() }
        type(after("مقدار *", ::editable), "2")
        type(after("فی *", ::editable), "1500")
        // the discount's fields (amount, percent) stand before its label
        type(before("تخفیف", ::editable), "10")
        type(after("فی خرید *", ::editable), "1000")
        waitShown("the discounted total") { "2,700" in texts() }
        tap("افزودن")
        waitShown("the line on the invoice") { "pen" in texts() && "اضافه کردن محصول برای فروش" !in texts() }
        return partnerId
    }

    /**
     * The line's 10% discount, VAT ticked and an extra cost of 1,000 toman; settled in cash into a bank account picked
     * from the account sheet. 2,700 + 270 + 1,000 toman = 39,700 rial are paid, none left on credit; a sale's payment
     * is money in: the bank tab shows the account 3,970 toman up (a negative balance would carry a hyphen).
     */
    @Test
    fun aDiscountedInvoiceWithTaxAndExtraCostIsPaidIntoAnAccount() {
        try {
            val partnerId = formWithADiscountedLine()
            val acc = account("Melli$suffix")
            waitShown("the discount on the invoice") { "جمع تخفیفات (%10)" in texts() }
            tap(before("مالیات بر ارزش افزوده (۱۰٪)", ::clickable))
            tap(before("سایر هزینه ها", ::clickable))
            waitShown("the extra cost fields") { "هزینه" in texts() }
            type(after("هزینه", ::editable), "حمل")
            type(nodes().dropWhile { it.text() != "هزینه" }.filter(::editable)[1], "1000")
            tap("نقدی")
            // Frames come with the clock from here, as a device's vsync does: the account sheet waits for frames.
            ShadowChoreographer.setPaused(true)
            tap("انتخاب روش دریافت")
            tap("Melli$suffix")
            waitShown("the account chosen") { "انتخاب روش دریافت" !in texts() && "Melli$suffix" in texts() }
            tap("ثبت")
            waitShown("the success sheet") { "ثبت موفق!" in texts() }

            val bill = JobHarness.srv.store.c("bills").items.values.single { it.s("partnerID") == partnerId }
            val id = bill.s("id")!!
            assertEquals(listOf(0L, -39700L), listOf(bill.l("credit"), bill.l("paid")))
            val invoice = JobHarness.srv.store.c("invoices")[id]!!
            assertEquals(listOf(2700L, 10000L), listOf(invoice.l("tax"), invoice.l("additionalCost")))
            assertEquals(3000L, JobHarness.srv.store.c("productRecords").items.values.single { it.s("orderId") == id }.l("discount"))
            val paid = JobHarness.srv.store.c("bankTransactions").items.values.single { it.s("connectingId") == id }
            assertEquals(acc.id.toHexString(), paid.s("accountId"))
            assertEquals(listOf(listOf("0", "-39700", "2700", "10000", "3000")), BillsSetup.rows(
                "select b.credit, b.paid, i.tax, i.additionalCost, r.discount from Bill b join Invoice i on i.invoiceId = b.billId " +
                    "join ProductRecord r on r.orderId = b.billId where b.billId = ?", id))
            JobHarness.waitFor("the payment in Room") {
                BillsSetup.rows("select transactionBankId from BankTransaction where transactionConnectingId = ?", id) == listOf(listOf(acc.id.toHexString()))
            }
            JobHarness.closeScreens()

            val main = JobHarness.activity(MainActivity::class.java)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
            JobHarness.waitFor("the bank accounts tab") { (host.childFragmentManager.primaryNavigationFragment as? BankAccountsFragment)?.isResumed == true }
            waitShown("the account's balance") { "Melli$suffix" in texts() && "3,970 تومان" in texts() }
        } finally {
            JobHarness.closeScreens()
        }
    }

    /**
     * Settled by cheque: the form's cheque row opens the cheque form (add_edit_cheque) with the invoice's total,
     * 2,700 toman; a bank and a due date are picked there, and the cheque comes back to the invoice, which is saved
     * as paid by that cheque.
     */
    @Test
    fun aDiscountedInvoiceIsPaidByACheque() {
        try {
            val partnerId = formWithADiscountedLine()
            val banks = (JobHarness.component.chequeRepositoryHolderProvider.get() as BankDataSource).getBanks()
            tap("چک")
            ShadowChoreographer.setPaused(true)
            tap("ثبت چک")
            tap("ثبت چک جدید")
            waitShown("the cheque form with the invoice's total") { "بانک صادرکننده" in texts() && "2,700" in texts() }
            tap("بانک صادرکننده")
            waitShown("the bank sheet") { texts().any { t -> banks.any { it.name == t } } }
            val bank = texts().first { t -> banks.any { it.name == t } }.let { t -> banks.first { it.name == t } }
            tap(bank.name)
            tap("تاریخ سررسید")
            tap("20")
            tap("تایید")
            tap("ثبت چک")
            waitShown("the cheque on the invoice") { texts().any { it.startsWith("سررسید ") } }
            tap("ثبت")
            waitShown("the success sheet") { "ثبت موفق!" in texts() }

            val bill = JobHarness.srv.store.c("bills").items.values.single { it.s("partnerID") == partnerId }
            val id = bill.s("id")!!
            assertEquals(listOf(0L, -27000L), listOf(bill.l("credit"), bill.l("paid")))
            val link = JobHarness.srv.store.c("chequeBills").items.values.single { it.s("billId") == id }
            val cheque = JobHarness.srv.store.c("cheques")[link.s("chequeId")!!]!!
            assertEquals(listOf(27000L, bank.bankId.toLong()), listOf(cheque.l("credit"), cheque.l("bankId")))
            JobHarness.waitFor("the cheque in Room") {
                BillsSetup.rows("select c.bankId from cheque c join cheque_bill cb on cb.chequeId = c.chequeId where cb.billId = ?", id) ==
                    listOf(listOf(bank.bankId.toString()))
            }
        } finally {
            JobHarness.closeScreens()
        }
    }

    /**
     * The form's settings button opens the invoice-settings drawer; its shop-name row opens the name sheet, and the
     * name confirmed there is the profile's business title at the stand-in, shown in the drawer's row.
     */
    @Test
    fun theShopNameIsSetFromTheFormsSettingsDrawer() {
        try {
            saleForm()
            tap(after("فروش", ::clickable))
            // the drawer (laid out left to right) slides in from off screen
            waitShown("the drawer open") { nodes().any { it.text() == "تنظیمات فاکتور" && it.boundsInRoot.left >= 0f } }
            ShadowChoreographer.setPaused(true)
            tap("نام فروشگاه")
            waitShown("the name sheet") { "تایید" in texts() }
            type(nodes().last(::editable), "Tulip$suffix")
            tap("تایید")
            JobHarness.waitFor("the name at the stand-in") {
                JobHarness.call("GET", "users/my-profile", null, token)["businessTitle"]?.takeIf { it.isJsonPrimitive }?.asString == "Tulip$suffix"
            }
            waitShown("the name in the drawer") { "Tulip$suffix" in texts() }
        } finally {
            JobHarness.closeScreens()
        }
    }
}
