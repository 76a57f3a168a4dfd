/*
 * Puts a bill and its partner into the fragment's view model, shows that model's item adapter in
 * the items list, then starts the fragment's UI listeners.
 */
package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.entities.Bill
import unnamed.Partner

internal class BillAndPartnerLoader(
    private val fragment: InvoiceEditFragment,
    private val bill: Bill,
    private val partner: Partner
) {

    suspend fun load() {
        with(fragment) {
            invoiceEditViewModel.setBillAndPartner(bill, partner)

            binding.apply {
                // The adapter comes from the view model, so the list shows that model's items.
                itemsRecycler.adapter = invoiceEditViewModel.invoiceItemsAdapter
            }

            listenForBillChangeOnUi()
            setlistener()
            listenForVariablesOntheUi()
        }
    }
}
