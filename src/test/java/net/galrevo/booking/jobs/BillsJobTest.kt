package net.galrevo.booking.jobs

import android.net.ConnectivityManager
import android.net.Uri
import java.io.File
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.createAndSubmitBill
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.handleInvoiceSubmitAction
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.l
import stubserver.s
import net.galrevo.booking.entities.AccountType
import unnamed.AddAttachments
import unnamed.AttachmentData
import unnamed.ChequeDetailData
import unnamed.ChequePhoto
import unnamed.ChequeStatus2
import net.galrevo.booking.ui.sharedcheque.viewmodel.SharedChequeDetailViewModel
import unnamed.LoadAttachmentsIntent
import unnamed.BankAccountInfo
import unnamed.ChangeAmount
import unnamed.CreateBillUiEvent
import unnamed.CreatePartner
import unnamed.LoadStatus
import unnamed.NavigationEffect
import unnamed.SelectPartner
import unnamed.SelectPaymentMethod

/** The user's side of J9-J11: a signed-in user with a book and the bill quota pulled from the server. */
internal object BillsSetup {
    fun user(): String {
        val token = JobHarness.signIn()
        online(true)
        val books = JobHarness.viewModel(AddBookViewModel::class.java)
        books.createBook("shop")
        JobHarness.await(books.bookResult)
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        return token
    }

    /** The forms check for a real transport (wifi, cellular…), as a device's network has one. */
    fun online(on: Boolean) {
        val cm = JobHarness.app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (on) shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** What a screen collects from a view model's one-off events. */
    fun <T> events(flow: Flow<T>): List<T> = mutableListOf<T>().also { seen ->
        CoroutineScope(Dispatchers.IO).launch { flow.collect { synchronized(seen) { seen += it } } }
    }

    fun billForm() = JobHarness.viewModel(CreateBillViewModel::class.java).also { vm ->
        JobHarness.waitFor("the active book") { vm.billUiState.value.book != null }
    }

    fun invoiceForm() = JobHarness.viewModel(CreateInvoiceViewModel::class.java).also { vm ->
        JobHarness.waitFor("the active book") { vm.invoiceCreateInvoiceUiState.value.activeBook != null }
    }

    /** The bill form's submit button ("PAID" or "RECEIVE"), as CreateBillComposable wires it. */
    fun submit(vm: CreateBillViewModel, type: String) = createAndSubmitBill(
        vm.billDataState.value, vm.billUiState.value, type, { vm.submitBill(it, emptyList()) }, emptyList())

    /** The invoice form's submit button, as CreateInvoiceComposable wires it (no tax). */
    fun submit(vm: CreateInvoiceViewModel, type: String, additionalCostInRial: Long = 0) {
        val ui = vm.invoiceCreateInvoiceUiState.value
        handleInvoiceSubmitAction(type, 0, additionalCostInRial, vm.createInvoiceFormState.value, ui, vm.productList.value.products,
            ui.currency, ui.activeBook?.bookId?.toHexString(), emptyList()) { vm.submitInvoice(it) }
    }

    fun newBill(partner: String, amount: String, type: String = "PAID", phone: String? = null): CreateBillViewModel {
        val vm = billForm()
        vm.reduce(CreatePartner(partner, phone))
        vm.reduce(ChangeAmount(amount))
        submit(vm, type)
        JobHarness.waitFor("the bill saved") { vm.successSheetState.value.requestLoadingState == LoadStatus.Success }
        return vm
    }

    /** Rows of a query on the app's Room database, each column as text. */
    fun rows(sql: String, vararg args: Any?): List<List<String?>> = runBlocking(Dispatchers.IO) {
        JobHarness.db.query(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }
    }
}

/** J9: a simple bill. */
@RunWith(RobolectricTestRunner::class)
class BillsJobTest {
    @Test
    fun aPaidBillForANewPartnerReachesTheServerAndRoom() {
        BillsSetup.user()
        val vm = BillsSetup.newBill("Ali", "5000")
        val billId = vm.billId!!
        // The book's currency is toman by default: 5,000 toman paid is -50,000 rial.
        val bill = runBlocking { JobHarness.db.billDao().getBillWithBankName(billId) }!!
        assertEquals(-50000L, bill.bill.credit)
        val onServer = JobHarness.srv.store.c("bills")[billId]!!
        assertEquals(-50000L, onServer.l("credit"))
        assertEquals("Ali", JobHarness.srv.store.c("partners")[onServer.s("partnerID")]?.s("name"))
        assertTrue(ObjectId.isValid(onServer.s("localId"))) // the form's own id, as every create sends one
        assertEquals(-50000L, vm.successSheetState.value.remainingBalance)
    }

    @Test
    fun aPickedPhotoIsUploadedAndTheBillNamesIt() {
        BillsSetup.user()
        val photo = File(JobHarness.app.cacheDir, "scan.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val attachments = JobHarness.viewModel(AttachmentViewModel::class.java)
        attachments.onIntent(AddAttachments(listOf(AttachmentData(Uri.fromFile(photo), photo, isLoading = true))))
        JobHarness.waitFor("the upload") { attachments.attachmentState.value.attachments.any { it.fileName != null } }
        // The submit button sends the names of the finished uploads.
        val names = attachments.attachmentState.value.attachments.filter { it.isSuccess && !it.fileName.isNullOrBlank() }.mapNotNull { it.fileName }
        val vm = BillsSetup.billForm()
        vm.reduce(CreatePartner("Ali", null)); vm.reduce(ChangeAmount("5000"))
        createAndSubmitBill(vm.billDataState.value, vm.billUiState.value, "PAID", { vm.submitBill(it, attachments.attachmentState.value.attachments) }, names)
        JobHarness.waitFor("the bill saved") { vm.successSheetState.value.requestLoadingState == LoadStatus.Success }
        assertEquals(names, runBlocking { JobHarness.db.billDao().getBillWithBankName(vm.billId!!) }!!.bill.photos)
        assertEquals(listOf<Byte>(1, 2, 3), JobHarness.srv.store.files[names.single().substringBefore(".")]!!.second.toList())
        // the bill opened again (e.g. on another device) loads the photo by the name it holds
        val shown = JobHarness.viewModel(AttachmentViewModel::class.java)
        shown.onIntent(LoadAttachmentsIntent(names))
        JobHarness.waitFor("the download") { shown.attachmentState.value.attachments.any { it.fileName == names.single() && !it.isLoading } }
        assertEquals(listOf<Byte>(1, 2, 3), shown.attachmentState.value.attachments.first().fileData?.readBytes()?.toList())
        // a cheque sheet with the photo still loading fetches it by the same name
        val cheque = JobHarness.viewModel(SharedChequeDetailViewModel::class.java)
        cheque.setChequeDetail(ChequeDetailData("p", 1, null, ChequeStatus2.values().first(), "Ali", "", "", "", "", null, null, null, null, null, null, null, photos = listOf(ChequePhoto(names.single()))))
        JobHarness.waitFor("the cheque photo") { cheque.chequeDetail.value!!.photos.single().file != null }
        assertEquals(listOf<Byte>(1, 2, 3), cheque.chequeDetail.value!!.photos.single().file!!.readBytes().toList())
    }

    @Test
    fun aBillSettledThroughANewAccountRecordsTheAccountsTransaction() {
        BillsSetup.user()
        val vm = BillsSetup.billForm()
        vm.createPaymentMethod("cash box", null)
        JobHarness.waitFor("the account") { BillsSetup.rows("select bankAccountId from BankAccount").isNotEmpty() }
        val accountId = BillsSetup.rows("select bankAccountId from BankAccount")[0][0]!!
        vm.reduce(SelectPaymentMethod(BankAccountInfo(ObjectId(accountId), "cash box", 0, AccountType.CASH)))
        vm.reduce(CreatePartner("Ali", null)); vm.reduce(ChangeAmount("5000"))
        BillsSetup.submit(vm, "RECEIVE")
        JobHarness.waitFor("the bill saved") { vm.successSheetState.value.requestLoadingState == LoadStatus.Success }
        // Received money: +50,000 rial on the partner and into the account.
        assertEquals(listOf(listOf("50000", "50000", accountId)), BillsSetup.rows("select b.credit, t.transactionCredit, t.transactionBankId " +
            "from Bill b join BankTransaction t on t.transactionConnectingId = b.billId where b.billId = ?", vm.billId))
    }

    @Test
    fun aLimitedPlanWithNoBillsLeftRefusesBillsAndInvoices() {
        JobHarness.srv.billQuota = 0
        try {
            BillsSetup.user()
            val sent = JobHarness.srv.store.c("bills").items.size
            val bill = BillsSetup.billForm()
            bill.setTwentySubscriptionWarning(false)
            bill.reduce(CreatePartner("Ali", null)); bill.reduce(ChangeAmount("5000"))
            BillsSetup.submit(bill, "PAID")
            JobHarness.waitFor("the plans warning") { bill.billUiState.value.isTwentySubscriptionWarning }
            val invoice = BillsSetup.invoiceForm()
            val effects = BillsSetup.events(invoice.events)
            invoice.reduce(SelectPartner("Ali", null, null, 0, false))
            BillsSetup.submit(invoice, "SALE")
            JobHarness.waitFor("the paywall") { effects.isNotEmpty() }
            assertEquals(listOf(NavigationEffect.Paywall), effects)
            assertEquals(sent, JobHarness.srv.store.c("bills").items.size)
        } finally {
            JobHarness.srv.billQuota = 50
        }
    }

    @Test
    fun noConnectionAndARefusedBillAreReportedAsMessages() {
        BillsSetup.user()
        val vm = BillsSetup.billForm()
        val events = BillsSetup.events(vm.uiEvent)
        // A partner removed on another device: the server refuses the bill.
        vm.reduce(SelectPartner("Gone", null, ObjectId().toHexString(), 0, true)); vm.reduce(ChangeAmount("5000"))
        BillsSetup.submit(vm, "PAID")
        JobHarness.waitFor("the refusal") { events.isNotEmpty() }
        assertFalse(vm.successSheetState.value.requestLoading)
        BillsSetup.online(false)
        BillsSetup.submit(vm, "PAID")
        JobHarness.waitFor("the offline message") { events.size == 2 }
        assertEquals(listOf(CreateBillUiEvent.ShowMessage(R.string.error_communicating_server),
            CreateBillUiEvent.ShowMessage(R.string.check_internet_connection)), events)
    }
}
