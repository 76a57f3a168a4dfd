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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import unnamed.BillTransactionModel

/** The sign of the bank transaction an invoice's payment makes: a sale paid into an account is money in. */
@RunWith(RobolectricTestRunner::class)
class ScreensPaymentSignJobTest {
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

    private fun waitShown(what: String, done: () -> Boolean) = try {
        JobHarness.waitFor(what, done = done)
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}; shown: ${texts()}")
    }

    /** Taps the innermost clickable, topmost window first, that holds the text [label]. */
    private fun tap(label: String) {
        fun target() = nodes().lastOrNull { n -> SemanticsActions.OnClick in n.config && all(n).any { it.text() == label } }
        waitShown("\"$label\" on screen") { target() != null }
        target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(node: SemanticsNode, text: String) { node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
    private fun after(label: String, accept: (SemanticsNode) -> Boolean) = nodes().dropWhile { it.text() != label }.drop(1).first(accept)

    /**
     * A sale of 2 x 1,500 toman settled in cash into a new account, on the invoice form as a partner's ledger opens it;
     * the bank tab then shows the account 3,000 toman up (a negative balance would carry a hyphen).
     */
    @Test
    fun aSalePaidIntoAnAccountRaisesItsBalanceOnTheBankTab() {
        try {
            BillsSetup.user()
            val book = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.first { it.name == "shop" }
            SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
            val suffix = (1000..9999).random()
            val partnerId = newPartner(book, "sara$suffix").partnerId.toHexString()
            val accounts = JobHarness.viewModel(BankAccountsViewModel::class.java)
            accounts.createBankAccount("Melli$suffix", null, null, ObjectId())
            JobHarness.await(accounts.responseCreateBankAccount)

            val intent = Intent(JobHarness.app, BillInvoiceActivity::class.java).putExtra("invoiceType", "SALE")
                .putExtra("createInvoiceTransaction", Gson().toJson(BillTransactionModel(partnerName = "sara$suffix", partnerId = partnerId, balance = 0L)))
            JobHarness.activity(BillInvoiceActivity::class.java, intent)
            tap("اضافه کردن محصول")
            waitShown("the product form") { "اضافه کردن محصول برای فروش" in texts() }
            after("واحد *") { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            tap("عدد")
            waitShown("the unit") { after("واحد *") { SemanticsProperties.EditableText in it.config }.config[SemanticsProperties.EditableText].text == "عدد" }
            type(nodes().first(::editable), "pen")
            type(after("مقدار *", ::editable), "2")
            type(after("فی *", ::editable), "1500")
            type(after("فی خرید *", ::editable), "1000")
            waitShown("the line's total") { "3,000" in texts() }
            tap("افزودن")
            waitShown("the line on the invoice") { "pen" in texts() && "اضافه کردن محصول برای فروش" !in texts() }
            tap("نقدی")
            // Frames come with the clock from here, as a device's vsync does: the account sheet waits for frames.
            ShadowChoreographer.setPaused(true)
            tap("انتخاب روش دریافت")
            tap("Melli$suffix")
            waitShown("the account chosen") { "انتخاب روش دریافت" !in texts() && "Melli$suffix" in texts() }
            tap("ثبت")
            waitShown("the success sheet") { "ثبت موفق!" in texts() }
            JobHarness.waitFor("the payment in Room") {
                BillsSetup.rows("select count(*) from BankTransaction t join Bill b on b.billId = t.transactionConnectingId where b.partnerId = ?", partnerId) == listOf(listOf("1"))
            }
            JobHarness.closeScreens()

            val main = JobHarness.activity(MainActivity::class.java)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.bankAccountsFragment
            JobHarness.waitFor("the bank accounts tab") { (host.childFragmentManager.primaryNavigationFragment as? BankAccountsFragment)?.isResumed == true }
            waitShown("the account's balance") { "Melli$suffix" in texts() && "3,000تومان" in texts() }
        } finally {
            JobHarness.closeScreens()
        }
    }
}
