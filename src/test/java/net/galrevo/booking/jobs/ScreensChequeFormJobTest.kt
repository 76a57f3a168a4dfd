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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.cheque.list.presentation.ChequeListFragment
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.createAndSubmitBill
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.s
import com.google.gson.Gson
import net.galrevo.booking.cheque.list.presentation.state.toChequeModel
import unnamed.SelectChequeIntent
import unnamed.AddBillCheque
import unnamed.BankDataSource
import unnamed.ChangeAmount
import unnamed.InitializeChequeAction
import unnamed.JalaliDate
import unnamed.SelectPartner
import unnamed.SubmitFormAction
import unnamed.UpdateDueDateEvent
import unnamed.UpdateIssuerBankEvent
import unnamed.UpdateSayadiNumberEvent
import unnamed.UpdateSerialNumberEvent
import unnamed.ValueEvent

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
        val form = JobHarness.viewModel(AddEditChequeViewModel::class.java)
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { form.uiEvent.collect { events += it } }
        JobHarness.waitFor("the bank list") { form.banks.value.isNotEmpty() }
        form.onIntent(InitializeChequeAction(ChequeType.RECEIVE, 0, "bill", null))
        form.onIntent(UpdateSayadiNumberEvent("1234567890123456"))
        form.onIntent(UpdateSerialNumberEvent(serial))
        form.onIntent(UpdateIssuerBankEvent(form.banks.value[0]))
        form.onIntent(UpdateDueDateEvent(JalaliDate(1405, 1, 15)))
        form.onIntent(SubmitFormAction(null))
        JobHarness.waitFor("the cheque") { events.any { it is ValueEvent } }
        val bill = JobHarness.viewModel(CreateBillViewModel::class.java)
        runBlocking(Dispatchers.IO) { bill.apiRepository.getSubscriptionStatus() }
        JobHarness.waitFor("the bill's book and currency") { bill.billUiState.value.book != null }
        bill.reduce(SelectPartner("Ali$suffix", null, ali.partnerId.toHexString(), 0, true))
        bill.reduce(ChangeAmount("40000"))
        bill.reduce(AddBillCheque(events.filterIsInstance<ValueEvent>().single().cheque))
        createAndSubmitBill(bill.billDataState.value, bill.billUiState.value, "RECEIVED", { bill.submitBill(it, emptyList()) }, emptyList())
        var id: String? = null
        JobHarness.waitFor("the cheque in Room") {
            id = runBlocking(Dispatchers.IO) { JobHarness.db.query("SELECT chequeId FROM cheque WHERE serialNumber = ?", arrayOf(serial)).use { if (it.moveToFirst()) it.getString(0) else null } }
            id != null
        }
        return id!!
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
     * ChequeListFragment puts them): serial, sayadi id and due date typed and picked on it are what the stand-in
     * stores, and what the tab's view model shows for the cheque on the tab's return.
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
        type("1234567890123456", "6543210987654321")
        tap("تاریخ سررسید")
        tap("20")
        tap("تایید")
        tap("ذخیره تغییرات")

        JobHarness.waitFor("the cheque on the stand-in") { JobHarness.srv.store.c("cheques")[id]?.s("serialNumber") == "66$suffix" }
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
