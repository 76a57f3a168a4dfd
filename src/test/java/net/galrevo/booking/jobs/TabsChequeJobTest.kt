package net.galrevo.booking.jobs

import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.cheque.list.presentation.ChequeListFragment
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.createAndSubmitBill
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AddBillCheque
import unnamed.ChangeAmount
import unnamed.ChangeDescription
import unnamed.InitializeChequeAction
import unnamed.JalaliDate
import unnamed.SelectPartner
import unnamed.SubmitFormAction
import unnamed.UpdateDueDateEvent
import unnamed.UpdateIssuerBankEvent
import unnamed.UpdateSayadiNumberEvent
import unnamed.UpdateSerialNumberEvent
import unnamed.ValueEvent

/** The cheques tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class TabsChequeJobTest {

    @Test
    fun theChequesTabListsAChequeTakenWithABill() {
        val token = JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val partner = JobHarness.call("POST", "partners", """{"bookId":"${book.bookId.toHexString()}","name":"Ali"}""", token)["id"].asString

        chequeTakenWithABill("556677", "Ali", partner)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.chequeListFragment
        JobHarness.waitFor("the cheques tab") { (shown() as? ChequeListFragment)?.isResumed == true }
        val tab = shown() as ChequeListFragment
        JobHarness.waitFor("the tab's summary") { tab.viewModel.summary.value.totalCount == 1 }
        // 40,000 toman (the book's currency) is stored in rials
        assertEquals(400_000L, tab.viewModel.summary.value.receivedAmount)
        assertEquals(listOf(400_000L), JobHarness.rows(tab.viewModel.pagingData).map { it.credit })
    }
}

/**
 * A cheque of [toman] received ("RECEIVED") or given ("PAID") with a bill described [describe] from the active book's
 * partner [name] ([partnerId]), as the app makes it: the cheque form, opened from a bill, hands the cheque back and the
 * bill sends it. Returns the cheque's id once it is in Room.
 */
internal fun chequeTakenWithABill(serial: String, name: String, partnerId: String, toman: Long = 40000, describe: String = "", type: String = "RECEIVED"): String {
    val form = JobHarness.viewModel(AddEditChequeViewModel::class.java)
    val events = mutableListOf<Any>()
    CoroutineScope(Dispatchers.Unconfined).launch { form.uiEvent.collect { events += it } }
    JobHarness.waitFor("the bank list") { form.banks.value.isNotEmpty() }
    form.onIntent(InitializeChequeAction(if (type == "PAID") ChequeType.PAID else ChequeType.RECEIVE, 0, "bill", null))
    form.onIntent(UpdateSayadiNumberEvent("1234567890123456"))
    form.onIntent(UpdateSerialNumberEvent(serial))
    form.onIntent(UpdateIssuerBankEvent(form.banks.value[0]))
    form.onIntent(UpdateDueDateEvent(JalaliDate(1405, 1, 15)))
    form.onIntent(SubmitFormAction(null))
    JobHarness.waitFor("the cheque") { events.any { it is ValueEvent } }
    val bill = JobHarness.viewModel(CreateBillViewModel::class.java)
    runBlocking(Dispatchers.IO) { bill.apiRepository.getSubscriptionStatus() }
    JobHarness.waitFor("the bill's book and currency") { bill.billUiState.value.book != null }
    bill.reduce(SelectPartner(name, null, partnerId, 0, true))
    bill.reduce(ChangeAmount("$toman"))
    if (describe.isNotEmpty()) bill.reduce(ChangeDescription(describe))
    bill.reduce(AddBillCheque(events.filterIsInstance<ValueEvent>().single().cheque))
    createAndSubmitBill(bill.billDataState.value, bill.billUiState.value, type, { bill.submitBill(it, emptyList()) }, emptyList())
    var id: String? = null
    JobHarness.waitFor("the cheque in Room") {
        id = runBlocking(Dispatchers.IO) { JobHarness.db.query("SELECT chequeId FROM cheque WHERE serialNumber = ?", arrayOf(serial)).use { if (it.moveToFirst()) it.getString(0) else null } }
        id != null
    }
    return id!!
}
