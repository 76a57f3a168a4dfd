package net.galrevo.booking.jobs

import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SealedCustomerFilter
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder.SealedCustomerSort
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel
import net.galrevo.booking.ui.viewModel.CustomerViewModel
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView.DateSpanStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PartnerFullInfo2
import unnamed.SuccessResult

/** J8: a partner's ledger. */
@RunWith(RobolectricTestRunner::class)
class PartnerLedgerJobTest {
    @Test
    fun thePartnersBillsAndBalanceAreShown() {
        JobHarness.signIn()
        val ali = newPartner(newBook("shop"), "Ali")
        initialBalance(ali, 7000)
        initialBalance(ali, -2000)

        val vm = JobHarness.viewModel(CustomerViewModel::class.java)
        vm.setPartnerActiveMutableLiveData(ali.sortable())
        vm.setActivePartnerId(ali.partnerId.toHexString())
        assertEquals("Ali", ((succeeded(vm.partnerFullInfoLiveData) as SuccessResult<*>).data as PartnerFullInfo2).name)
        assertEquals("Ali", JobHarness.await(vm.activePartnerMutableLivadata.also { it.observeForever {} }).name)
        vm.loadPartnerBalance(ali.partnerId.toHexString())
        assertEquals(5000L, JobHarness.await(vm.partnerBalance))
        vm.setDateSpan(DateSpanStatus.All)
        val summary = JobHarness.await(vm.partnerTripleBalanceWithDateSpan.also { it.observeForever {} })
        assertEquals(listOf(7000L, -2000L), listOf(summary.positiveSum, summary.negativeSum))
        vm.pagingBillsListWithFilter(ali.partnerId.toHexString(), Pair(emptyList(), emptyList()), null)
        JobHarness.waitFor("the bills count") { vm.listCount.value == 2 }
    }

    @Test
    fun theLedgerListsBillsAndNotesByFilterAndSort() {
        JobHarness.signIn()
        val ali = newPartner(newBook("shop"), "Ali")
        initialBalance(ali, -2000)
        initialBalance(ali, 7000)
        JobHarness.viewModel(NoteCreationViewModel::class.java).run {
            savePartnerIdInOrderToCreateNewNote(ali.partnerId.toHexString()); setNoteDescription("n"); createNote(); succeeded(createNoteResponse)
        }
        // the rows the ledger's pager reads (CustomerViewModel.pagingBillsListWithFilter's query)
        fun shown(vararg filter: SealedFilter, sort: SealedFilter = SealedCustomerSort.MOST_UNIT_PRICE) = runBlocking {
            JobHarness.db.billDao().getBillWithBankNameTransactionTypePaged(
                RoomBillsQueryBuilder().buildCustomerQuery(ali.partnerId.toHexString(), null, filter.toList() to listOf(sort), null, null, null))
        }.map { it.bill.type to it.bill.credit }
        assertEquals(listOf("bill" to 7000L, "bill" to -2000L, "note" to 0L), shown())
        assertEquals(listOf("bill" to 7000L), shown(SealedCustomerFilter.GOT))
        assertEquals(listOf("bill" to -2000L), shown(SealedCustomerFilter.GAVE))
        assertEquals(listOf("note" to 0L), shown(SealedCustomerFilter.NOTE))
    }
}
