/*
 * Feeds ledger entry paging data to the bills adapter; skipped when the adapter is null.
 */
package unnamed

import androidx.paging.PagingData

import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel

suspend fun BillsListViewModel.submit(pagingData: PagingData<LedgerEntry>) {
    billsAdapterPaging
        ?.submitData(pagingData)
}
