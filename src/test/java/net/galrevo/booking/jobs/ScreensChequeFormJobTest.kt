package net.galrevo.booking.jobs

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.cheque.list.presentation.ChequeListFragment
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.s
import com.google.gson.Gson
import net.galrevo.booking.cheque.list.presentation.state.toChequeModel
import unnamed.SelectChequeIntent
import unnamed.BankDataSource

/** J17: the cheque form, opened on a cheque of the cheques tab with what the tab's detail sheet starts it with. */
@RunWith(RobolectricTestRunner::class)
class ScreensChequeFormJobTest {
    private val suffix = (1000..9999).random()

    /** A cheque received with a bill from a partner of the active book (as TabsChequeJobTest makes it); returns its id. */
    private fun chequeWithABill(serial: String): String {
        val token = JobHarness.signIn()
        val book = newBook("shop$suffix")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val ali = newPartner(book, "Ali$suffix")
        return chequeTakenWithABill(serial, "Ali$suffix", ali.partnerId.toHexString())
    }

    /** Every Compose node on screen, window by window (the activity, then its sheets and dialogs, topmost last). */
    private fun nodes(): List<SemanticsNode> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null)) as List<View>
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return windows.filter { it.isAttachedToWindow }.flatMap(::roots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun texts() = nodes().mapNotNull { it.text() }

    /** The innermost clickable on screen around a shown text [label] (not a field's), topmost window first. */
    private fun clickable(label: String): SemanticsNode? {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return nodes().lastOrNull { n -> SemanticsActions.OnClick in n.config && all(n).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == label } }
    }

    private fun tap(label: String) {
        try {
            JobHarness.waitFor("\"$label\" on screen") { clickable(label) != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}; shown: ${texts()}")
        }
        clickable(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the field that now shows [current] (the first such after the text [after]), focused as a tap focuses it. */
    private fun type(current: String, text: String, after: String? = null) {
        fun field() = nodes().let { all -> all.drop(after?.let { a -> all.indexOfFirst { it.text() == a } } ?: 0) }
            .firstOrNull { SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        try {
            JobHarness.waitFor("the field showing \"$current\"") { field() != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}; fields: ${nodes().filter { SemanticsActions.SetText in it.config }.map { it.config.getOrNull(SemanticsProperties.EditableText)?.text }}; shown: ${texts()}")
        }
        field()!!.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // the field hands its text on from a collector, on the next frames: a tap right away would save the old text
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    /** MainActivity on its cheques tab. */
    private fun chequesTab(): Pair<ActivityController<MainActivity>, ChequeListFragment> {
        val main = JobHarness.open(MainActivity::class.java)
        val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.chequeListFragment
        JobHarness.waitFor("the cheques tab") { (host.childFragmentManager.primaryNavigationFragment as? ChequeListFragment)?.isResumed == true }
        return main to host.childFragmentManager.primaryNavigationFragment as ChequeListFragment
    }

    /**
     * The cheque form as the tab's detail sheet starts it for the cheque shown (BillInvoiceActivity, extras as
     * ChequeListFragment puts them): serial, sayadi id (after a refused short one) and due date typed and picked on
     * it are what the stand-in stores, and what the tab's view model shows for the cheque on the tab's return.
     */
    @Test
    fun theFormOpenedFromTheChequesTabSavesTheCheque() {
        val id = chequeWithABill("55$suffix")
        val bank = (JobHarness.component.chequeRepositoryHolderProvider.get() as BankDataSource).getBanks()[0]
        val due = JobHarness.srv.store.c("cheques")[id]!!.s("dueDate")
        val (main, tab) = chequesTab()
        tab.viewModel.handleIntent(SelectChequeIntent(id, null, null))
        JobHarness.waitFor("the cheque's details") { tab.viewModel.selectedChequeDetail.value.id == id }
        val shown = tab.viewModel.selectedChequeDetail.value
        val started = Intent(main.get(), BillInvoiceActivity::class.java)
            .putExtra("directToCheque", true)
            .putExtra("chequeAmount", shown.amount)
            .putExtra("chequeSource", "cheque_list")
            .putExtra("chequeJson", Gson().toJson(shown.toChequeModel()))
            .putExtra("chequeType", ChequeType.RECEIVE.value)
        main.pause()
        val form = JobHarness.open(BillInvoiceActivity::class.java, started)

        // The form shows the stored cheque, its bank with the bank's logo.
        try { JobHarness.waitFor("the edit form") { "ویرایش چک" in texts() && bank.name in texts() } } catch (e: IllegalStateException) { throw AssertionError("shown: ${texts()}") }
        type("55$suffix", "66$suffix")
        // a 10-digit sayadi id is refused; corrected to 16 digits, the next save goes through
        type("1234567890123456", "1234567890")
        tap("ذخیره تغییرات")
        JobHarness.waitFor("the refusal") { "شناسه صیادی باید 16 رقم باشد" in texts() }
        // the save button takes no second tap for half a second (its delay runs on the real clock)
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        type("1234567890", "6543210987654321")
        tap("تاریخ سررسید")
        tap("20")
        tap("تایید")
        tap("ذخیره تغییرات")

        try { JobHarness.waitFor("the cheque on the stand-in") { JobHarness.srv.store.c("cheques")[id]?.s("serialNumber") == "66$suffix" } } catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts()}") }
        val stored = JobHarness.srv.store.c("cheques")[id]!!
        assertEquals("6543210987654321", stored.s("sayadiId"))
        assertTrue(stored.s("dueDate") != due)
        JobHarness.waitFor("the form closed") { form.get().isFinishing }
        form.pause()
        main.resume()
        tab.viewModel.handleIntent(SelectChequeIntent(id, null, null))
        JobHarness.waitFor("the saved cheque in the tab") { tab.viewModel.selectedChequeDetail.value.serialNumber == "66$suffix" }
        assertEquals(listOf("6543210987654321", bank.name), tab.viewModel.selectedChequeDetail.value.run { listOf(sayadiId, bankName) })
        JobHarness.closeScreens()
    }
}
