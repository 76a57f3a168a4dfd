package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.cheque.list.presentation.ChequeListFragment
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubserver.l
import stubserver.s
import unnamed.BankAccount
import unnamed.SuccessResult
import unnamed.formatDate
import unnamed.parseIsoDateTime

/** J17: a cheque's status changed on the cheques tab, through the row, its detail sheet and the status sheets. */
@RunWith(RobolectricTestRunner::class)
class ScreensChequeStatusJobTest {
    private val suffix = (1000..9999).random()

    /**
     * Every Compose node on screen, window by window (the activity, then its sheets and dialogs, topmost last). Each
     * screen is measured and laid out first, as a device's next frame does: Robolectric draws no frames, and a Compose
     * screen of fixed size lays out what changed in it (new list rows) only when it draws.
     */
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

    private fun texts() = nodes().mapNotNull { it.text() }

    /** The innermost clickable on screen around a shown text [label], topmost window first. */
    private fun clickable(label: String): SemanticsNode? =
        nodes().lastOrNull { n -> SemanticsActions.OnClick in n.config && all(n).any { it.text() == label } }

    private fun tap(label: String) {
        try {
            JobHarness.waitFor("\"$label\" on screen") { clickable(label) != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}; shown: ${texts()}")
        }
        clickable(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts of the cheques tab's row of [partner]'s cheque. */
    private fun row(partner: String): List<String> = clickable(partner)?.let { all(it).mapNotNull { n -> n.text() } } ?: emptyList()

    /** A bank account, made as the bank-accounts tab makes one. */
    private fun account(name: String): BankAccount {
        val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
        vm.createBankAccount(name, null, null, ObjectId())
        return (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
    }

    /**
     * A cheque received with a bill is passed into an account from the cheques tab: its row opens the detail sheet,
     * "change status" the status sheet, "passed" the account sheet, where the account is picked and confirmed. The
     * stand-in stores the cheque as cleared into that account, and the row shows the new status.
     */
    @Test
    fun aChequePassedIntoAnAccountFromTheChequesTab() {
        // Frames come with the clock, as a device's vsync does: Robolectric's default runs the next frame at once, so
        // once the detail sheet is up (something there asks for a frame on every frame) a wait for a duration never ends.
        ShadowChoreographer.setPaused(true)
        JobHarness.signIn()
        val book = newBook("shop$suffix")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val ali = newPartner(book, "Ali$suffix")
        val id = chequeTakenWithABill("77$suffix", "Ali$suffix", ali.partnerId.toHexString())
        val acc = account("Melli$suffix")

        val main = JobHarness.open(MainActivity::class.java)
        try {
            val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.chequeListFragment
            JobHarness.waitFor("the cheques tab") { (host.childFragmentManager.primaryNavigationFragment as? ChequeListFragment)?.isResumed == true }
            try {
                JobHarness.waitFor("the cheque's row") { "جاری" in row("Ali$suffix") }
            } catch (e: IllegalStateException) {
                throw AssertionError("${e.message}; shown: ${texts()}")
            }

            tap("Ali$suffix")
            // the detail sheet shows the due date as the app shows dates, not as stored
            val due = JobHarness.srv.store.c("cheques")[id]!!.s("dueDate")
            JobHarness.waitFor("the due date") { due.parseIsoDateTime().formatDate() in texts() }
            assertFalse(due in texts())
            tap("تغییر وضعیت")
            tap("پاس شده")
            tap("انتخاب روش دریافت")
            tap("Melli$suffix")
            tap("تایید")

            JobHarness.waitFor("the cheque cleared on the stand-in") { JobHarness.srv.store.c("cheques")[id]?.s("status") == "CLEARED" }
            val deposit = JobHarness.srv.store.c("bankTransactions").items.values.single { it.s("chequeId") == id }
            assertEquals(acc.id.toHexString(), deposit.s("accountId"))
            // the app writes the answer's changes into Room after the stand-in has stored them
            JobHarness.waitFor("the deposit in Room") {
                runBlocking { JobHarness.db.bankAccountDao().calculateBalanceBankTransactions(acc.id.toHexString()) } == 400_000L
            }
            try {
                JobHarness.waitFor("the row's new status") { "پاس شده" in row("Ali$suffix") }
            } catch (e: IllegalStateException) {
                throw AssertionError("${e.message}; row: ${row("Ali$suffix")}; shown: ${texts()}")
            }
        } finally {
            JobHarness.closeScreens()
        }
    }

    /**
     * A cheque received with a bill is spent to another partner of the book from the cheques tab: "change status",
     * "spent", then the partner typed into the spend sheet's partner field, picked from the list under it and confirmed.
     * The stand-in stores the cheque as spent to that partner, and the row names the partner with the new status.
     */
    @Test
    fun aChequeSpentToAPartnerFromTheChequesTab() {
        ShadowChoreographer.setPaused(true)
        JobHarness.signIn()
        val book = newBook("shop$suffix")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val ali = newPartner(book, "Ali$suffix")
        val reza = newPartner(book, "Reza$suffix")
        val id = chequeTakenWithABill("78$suffix", "Ali$suffix", ali.partnerId.toHexString())

        val main = JobHarness.open(MainActivity::class.java)
        try {
            main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.chequeListFragment
            JobHarness.waitFor("the tab's row") { "جاری" in row("Ali$suffix") }
            tap("Ali$suffix")
            tap("تغییر وضعیت")
            tap("خرج شده")

            // The spend sheet's partner field (labelled "نام طرف‌حساب"): focused, then typed into.
            JobHarness.waitFor("the partner field") { partnerField() != null }
            // Confirmed without a partner: the stand-in refuses, and the toast says why (not the JSON body); then the sheet again.
            tap("تایید")
            JobHarness.waitFor("the refusal's toast") { ShadowToast.getTextOfLatestToast() == "طرف‌حساب را انتخاب کنید" }
            tap("لغو")
            tap("تغییر وضعیت")
            tap("خرج شده")
            JobHarness.waitFor("the partner field") { partnerField() != null }
            partnerField()!!.config[SemanticsActions.RequestFocus].action!!.invoke()
            partnerField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Reza$suffix"))
            tap("Reza$suffix")
            tap("تایید")

            JobHarness.waitFor("the cheque spent on the stand-in") { JobHarness.srv.store.c("cheques")[id]?.s("status") == "SPENT" }
            val link = JobHarness.srv.store.c("chequeBills").items.values.single { it.s("chequeId") == id && it.s("partnerId") == reza.partnerId.toHexString() }
            assertEquals(-400_000L, JobHarness.srv.store.c("bills")[link.s("billId")!!]!!.l("credit"))
            val shownRow = listOf("Reza$suffix", "دریافتی از Ali$suffix", "خرج شده")
            try {
                JobHarness.waitFor("the row spent to Reza") { nodes().any { SemanticsActions.OnClick in it.config && all(it).mapNotNull { n -> n.text() }.containsAll(shownRow) } }
            } catch (e: IllegalStateException) {
                throw AssertionError("${e.message}; shown: ${texts()}")
            }
        } finally {
            JobHarness.closeScreens()
        }
    }

    /** The spend sheet's partner field, found by its label. */
    private fun partnerField(): SemanticsNode? =
        nodes().lastOrNull { n -> SemanticsActions.SetText in n.config && all(n).any { it.text()?.contains("نام طرف") == true } }
}
