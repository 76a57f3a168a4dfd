/*
 * Passes on only the searchText of each partner search state, emitting once per upstream state
 * even when the text has not changed.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PartnerSearchUiState

class CreateInvoiceViewModelPartnerListMapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<PartnerSearchUiState> {
    override suspend fun emit(value: PartnerSearchUiState) {
        collector.emit(value.searchText)
    }
}
