package net.galrevo.booking.ui.view.fragments.customer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.coroutineScope
import unnamed.CustomerSearchCoroutine

/**
 * Loads the partner's total bills count:
 * - Stores it as paging limit and total count
 * - Starts a follow-up coroutine in the lifecycle scope
 * - Updates the views for the count on the main thread
 */
internal class BillsCountLoader(private val fragment: CustomerFragment) {

    /**
     * This may run off the main thread; only the final view update is switched to Main.
     */
    suspend fun load(){
        val billsCount = fragment.customerViewModel.getPartnerBillsTotalCount(fragment.partner.identity.toHexString())
        fragment.TAG
        // Both fields are assigned before the search coroutine below is launched.
        fragment.customerViewModel.pagingSourceMaxSize = billsCount // update limit
        fragment.partnerTotalBillsCount = billsCount
        // This is cancelled with the fragment's lifecycle and does not delay the view update
        // below.
        fragment.lifecycle.coroutineScope.launch {
            CustomerSearchCoroutine(fragment)
        }
        /**
         * Show or hide views based on presence of bills.
         */
        withContext(Dispatchers.Main) { updateBillsCountViews(fragment, billsCount) }
    }
}
