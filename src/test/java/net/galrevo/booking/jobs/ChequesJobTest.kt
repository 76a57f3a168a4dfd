package net.galrevo.booking.jobs

import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.createAndSubmitBill
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.s
import unnamed.AddBillCheque
import unnamed.ApplyFilterIntent
import unnamed.BankAccount
import unnamed.Cheque
import unnamed.ChequeFilterState
import unnamed.ChequeListEffect
import unnamed.ChangeStatusIntent
import unnamed.ChangeAmount
import unnamed.FilterItem
import unnamed.InitializeChequeAction
import unnamed.JalaliDate
import unnamed.QrScannedEvent
import unnamed.SelectAccountIntent
import unnamed.SelectChequeIntent
import unnamed.SelectNewStatusIntent
import unnamed.SelectPartner
import unnamed.SelectPartnerIntent
import unnamed.SubmitFormAction
import unnamed.SuccessResult
import unnamed.UpdateDueDateEvent
import unnamed.UpdateIssuerBankEvent
import unnamed.UpdateSayadiNumberEvent
import unnamed.UpdateSerialNumberEvent
import unnamed.ValueEvent

/** J17: cheques. */
@RunWith(RobolectricTestRunner::class)
class ChequesJobTest {
    private lateinit var token: String

    private fun signIn() {
        token = JobHarness.signIn()
    }

    /** Collects [flow] into a list from now on. */
    private fun <T> collect(flow: kotlinx.coroutines.flow.Flow<T>) = mutableListOf<T>().also { seen ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } }
    }

    /** A partner, in a book, as another device made them. */
    private fun partner(name: String): String {
        val book = JobHarness.call("POST", "books", """{"name":"shop"}""", token)["id"].asString
        return JobHarness.call("POST", "partners", """{"bookId":"$book","name":"$name"}""", token)["id"].asString
    }

    /** The cheque form opened from a bill: what it hands back on submit. */
    private fun formCheque(serial: String): Cheque {
        val form = JobHarness.viewModel(AddEditChequeViewModel::class.java)
        val events = collect(form.uiEvent)
        JobHarness.waitFor("the bank list") { form.banks.value.isNotEmpty() }
        form.onIntent(InitializeChequeAction(ChequeType.RECEIVE, 0, "bill", null))
        form.onIntent(UpdateSayadiNumberEvent("1234567890123456"))
        form.onIntent(UpdateSerialNumberEvent(serial))
        form.onIntent(UpdateIssuerBankEvent(form.banks.value[0]))
        form.onIntent(UpdateDueDateEvent(JalaliDate(1405, 1, 15)))
        form.onIntent(SubmitFormAction(null))
        JobHarness.waitFor("the cheque") { events.any { it is ValueEvent } }
        return events.filterIsInstance<ValueEvent>().single().cheque
    }

    /** A bill that receives [rial] from [partnerId] by [cheque], sent as the bill form sends it; returns the cheque's id. */
    private fun billWith(cheque: Cheque, partnerId: String, rial: Long): String {
        val bill = JobHarness.viewModel(CreateBillViewModel::class.java)
        // the bill quota, as the app reads it from the server on start
        runBlocking(Dispatchers.IO) { bill.apiRepository.getSubscriptionStatus() }
        bill.reduce(SelectPartner("Ali", null, partnerId, 0, true))
        bill.reduce(ChangeAmount(rial.toString()))
        bill.reduce(AddBillCheque(cheque))
        createAndSubmitBill(bill.billDataState.value, bill.billUiState.value, "RECEIVED", { bill.submitBill(it, emptyList()) }, emptyList())
        var id: String? = null
        JobHarness.waitFor("the cheque in Room") {
            id = runBlocking(Dispatchers.IO) { JobHarness.db.query("SELECT chequeId FROM cheque WHERE serialNumber = ?", arrayOf(cheque.serialNumber)).use { if (it.moveToFirst()) it.getString(0) else null } }
            id != null
        }
        return id!!
    }

    private fun account(): BankAccount {
        val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
        vm.createBankAccount("Melli", null, null, ObjectId())
        return (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
    }

    @Test
    fun aChequeTakenWithABillIsListedAndDepositedIntoAnAccount() {
        signIn()
        val made = formCheque("778899")
        val id = billWith(made, partner("Ali"), 50_000)
        // Edit: the form opened on the stored cheque sends only what changed in it.
        val form = JobHarness.viewModel(AddEditChequeViewModel::class.java)
        collect(form.uiEvent)
        form.onIntent(InitializeChequeAction(ChequeType.RECEIVE, 0, "cheque_list", made.run {
            Cheque(id, false, status, emptyList(), serialNumber, sayadiId, bankId, null, null, issueDate, dueDate, amount)
        }))
        JobHarness.waitFor("the cheque in the form") { form.uiState.value.chequeId == id }
        form.onIntent(UpdateSerialNumberEvent("778800"))
        form.onIntent(SubmitFormAction(null))
        JobHarness.waitFor("the edit") { form.uiState.value.entity != null }
        assertEquals("778800", JobHarness.srv.store.c("cheques")[id]?.s("serialNumber"))

        val list = JobHarness.viewModel(ChequeListViewModel::class.java)
        val summaries = collect(list.summary)
        JobHarness.waitFor("the cheque in the summary") { summaries.lastOrNull()?.receivedAmount == 50_000L }
        list.handleIntent(SelectChequeIntent(id, null, null))
        JobHarness.waitFor("the cheque's details") { list.selectedChequeDetail.value.id == id }
        assertEquals("778800" to ChequeStatus.PENDING, list.selectedChequeDetail.value.let { it.serialNumber to it.status })

        // Pass: the cheque goes into an account.
        val acc = account()
        list.handleChangeStatusIntent(SelectNewStatusIntent(id, ChequeStatus.PENDING, ChequeStatus.CLEARED))
        list.handleChangeStatusIntent(SelectAccountIntent(acc.toEntity()))
        list.handleChangeStatusIntent(ChangeStatusIntent(id, ChequeStatus.CLEARED))
        JobHarness.waitFor("the deposit") { list.selectedChequeDetail.value.status == ChequeStatus.CLEARED }
        assertEquals("CLEARED", JobHarness.srv.store.c("cheques")[id]?.s("status"))
        assertEquals(50_000L, runBlocking { JobHarness.db.bankAccountDao().calculateBalanceBankTransactions(acc.id.toHexString()) })
    }

    @Test
    fun aSpentChequeGoesToThePartnerAndTheFilterFindsIt() {
        signIn()
        val id = billWith(formCheque("112233"), partner("Ali"), 20_000)
        billWith(formCheque("445566"), partner("Reza"), 30_000)
        val list = JobHarness.viewModel(ChequeListViewModel::class.java)
        val supplier = partner("Hasan")
        list.handleChangeStatusIntent(SelectNewStatusIntent(id, ChequeStatus.PENDING, ChequeStatus.SPENT))
        list.handleChangeStatusIntent(SelectPartnerIntent(supplier, null, "Hasan", 0, false))
        list.handleChangeStatusIntent(ChangeStatusIntent(id, ChequeStatus.SPENT))
        JobHarness.waitFor("the spend") { JobHarness.srv.store.c("cheques")[id]?.s("status") == "SPENT" }
        val summaries = collect(list.summary)
        list.handleIntent(ApplyFilterIntent(ChequeFilterState(items = setOf(FilterItem.SPENT))))
        JobHarness.waitFor("the spent filter") { summaries.lastOrNull()?.totalCount == 1 }
        assertEquals(20_000L, summaries.last().spentAmount)
    }

    @Test
    fun aQrScannedBeforeTheFormOpensFillsItAndAShortSayadiIdIsRefused() {
        signIn()
        val form = JobHarness.viewModel(AddEditChequeViewModel::class.java)
        val events = collect(form.uiEvent)
        form.onIntent(QrScannedEvent("0012345678", "998877", "1234567890123456"))
        form.onIntent(InitializeChequeAction(ChequeType.RECEIVE, 0, "bill", null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("1234567890123456", "998877", "0012345678"), form.uiState.value.run { listOf(sayadiNumber, serialNumber, issuerNationalCode) })
        form.onIntent(UpdateSayadiNumberEvent("12345"))
        form.onIntent(SubmitFormAction(null))
        JobHarness.waitFor("the checks") { form.uiState.value.errors.sayadiNumber != null }
        assertTrue(form.uiState.value.errors.dueDate != null && events.none { it is ValueEvent })
    }

    @Test
    fun aStatusChangeTheServerRefusesIsShownAsAnError() {
        signIn()
        val list = JobHarness.viewModel(ChequeListViewModel::class.java)
        val effects = collect(list.effect)
        list.handleChangeStatusIntent(ChangeStatusIntent(ObjectId().toHexString(), ChequeStatus.BOUNCED))
        JobHarness.waitFor("the error") { effects.isNotEmpty() }
        assertTrue(effects.single() is ChequeListEffect.ShowError)
    }
}
