package net.galrevo.booking.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.createAndSubmitBill
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.l
import stubserver.s
import unnamed.ChangeAmount
import unnamed.CreatePartner
import unnamed.LoadStatus

/** The user's side of J9-J11: a signed-in user with a book and the bill quota pulled from the server. */
internal object BillsSetup {
    fun user(): String {
        val token = JobHarness.signIn()
        // The form checks for a real transport (wifi, cellular…), as a device's network has one.
        val cm = JobHarness.app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val books = JobHarness.viewModel(AddBookViewModel::class.java)
        books.createBook("shop")
        JobHarness.await(books.bookResult)
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        return token
    }

    /** The bill form as the screen drives it: partner, amount, then submit ("PAID" or "RECEIVED"). */
    fun submit(vm: CreateBillViewModel, type: String) = createAndSubmitBill(
        vm.billDataState.value, vm.billUiState.value, type, { vm.submitBill(it, emptyList()) }, emptyList())

    fun newBill(partner: String, amount: String, type: String = "PAID"): CreateBillViewModel {
        val vm = JobHarness.viewModel(CreateBillViewModel::class.java)
        JobHarness.waitFor("the active book") { vm.billUiState.value.book != null }
        vm.reduce(CreatePartner(partner, null))
        vm.reduce(ChangeAmount(amount))
        submit(vm, type)
        JobHarness.waitFor("the bill saved") { vm.successSheetState.value.requestLoadingState == LoadStatus.Success }
        return vm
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
        assertEquals(-50000L, vm.successSheetState.value.remainingBalance)
    }
}
