package net.galrevo.booking.jobs

import android.net.NetworkCapabilities
import java.math.BigDecimal
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel
import net.galrevo.booking.ui.view.fragments.product.ResultResponse
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.AmountChanged
import unnamed.ExitProductEvent
import unnamed.ProductSelected
import unnamed.PurchasePriceChanged
import unnamed.SavedRecordEvent
import unnamed.SetCountIntent
import unnamed.SetProductIntent
import unnamed.SetUnitPriceIntent
import unnamed.ShowErrorEvent2
import unnamed.SuccessResult
import unnamed.UnitPriceChanged

/** J14: stock movements — enter and exit stock, the record list, a record's edit. */
@RunWith(RobolectricTestRunner::class)
class StockRecordsJobTest {
    /** Signs in (JobHarness puts the device on Wi-Fi, which the enter/exit view models look for). */
    private fun signInOnWifi(): String {
        JobHarness.signIn()
        return (createProduct("pen").getOrThrow() as ResultResponse<*>).result.toString()
    }

    private fun events(flow: Flow<Any>) = Collections.synchronizedList(mutableListOf<Any>()).also { seen ->
        CoroutineScope(Dispatchers.IO).launch { flow.collect { seen += it } }
    }

    private fun stock(id: String) = runBlocking(Dispatchers.IO) {
        JobHarness.db.productDao().getProductStockCount(RoomProductsQueryBuilder().buildQueryStockCount(id))
    }

    @Test
    fun stockEntersAndLeavesAndARecordIsEdited() {
        val id = signInOnWifi()
        val enter = JobHarness.viewModel(EnterProductViewModel::class.java)
        val entered = events(enter.events)
        enter.reduce(SetProductIntent(id, "pen")); enter.reduce(SetUnitPriceIntent(BigDecimal(10))); enter.reduce(SetCountIntent(2000))
        enter.submitEnterRecord()
        JobHarness.waitFor("the entry") { entered.any { it is SavedRecordEvent } }
        val record = entered.filterIsInstance<SavedRecordEvent>().single().record
        assertEquals(20000L, JobHarness.srv.store.c("productRecords")[record.id.toHexString()]?.s("unitPrice")?.toLong())

        val exit = JobHarness.viewModel(ExitProductViewModel::class.java)
        val exited = events(exit.events as Flow<Any>)
        exit.reduce(ProductSelected(id, "pen")); exit.reduce(AmountChanged(BigDecimal(3)))
        exit.reduce(UnitPriceChanged(3000)); exit.reduce(PurchasePriceChanged(2000))
        exit.submitExitRecord()
        JobHarness.waitFor("the exit") { exited.any { it is ExitProductEvent.RecordSaved } }
        assertEquals(BigDecimal(7), stock(id).stripTrailingZeros())

        val list = JobHarness.viewModel(ProductRecordsViewModel::class.java)
        list.setProductId(id)
        JobHarness.waitFor("both records listed") { runBlocking { list.getFilteredListCount().first() } == 2 }

        val details = JobHarness.viewModel(RecordDetailsViewModel::class.java)
        details.recordId = record.id; details.amount.value = BigDecimal(12); details.quantity.value = 20000
        details.saveChanges()
        assertTrue(JobHarness.await(details.saveResult) { it is SuccessResult<*> || it is unnamed.ErrorResult } is SuccessResult<*>)
        assertEquals("12", JobHarness.srv.store.c("productRecords")[record.id.toHexString()]?.s("amount"))
        JobHarness.waitFor("the stock after the edit") { stock(id).compareTo(BigDecimal(9)) == 0 }
    }

    @Test
    fun aMovementWithoutAmountOrPurchasePriceIsNotSentAndAnUnknownRecordIsRefused() {
        val id = signInOnWifi()
        val enter = JobHarness.viewModel(EnterProductViewModel::class.java)
        val entered = events(enter.events)
        enter.reduce(SetProductIntent(id, "pen")); enter.reduce(SetUnitPriceIntent(BigDecimal.ZERO)); enter.reduce(SetCountIntent(2000))
        enter.submitEnterRecord()
        JobHarness.waitFor("the refusal") { entered.any { it is ShowErrorEvent2 } }

        val exit = JobHarness.viewModel(ExitProductViewModel::class.java)
        val exited = events(exit.events as Flow<Any>)
        exit.reduce(ProductSelected(id, "pen")); exit.reduce(AmountChanged(BigDecimal(3))); exit.reduce(UnitPriceChanged(3000))
        exit.submitExitRecord()
        JobHarness.waitFor("the refusal") { exited.any { it is ExitProductEvent.ShowMessage } }
        assertEquals("لطفا فی خرید را وارد کنید", exited.filterIsInstance<ExitProductEvent.ShowMessage>().single().text)
        assertTrue(JobHarness.srv.store.c("productRecords").items.values.none { it.s("productId") == id })

        val details = JobHarness.viewModel(RecordDetailsViewModel::class.java)
        details.recordId = org.bson.types.ObjectId(); details.amount.value = BigDecimal.ONE
        details.saveChanges()
        JobHarness.await(details.saveResult) { it is unnamed.ErrorResult }
    }
}
