package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PartnerSearchUiState

/**
 * Maps PartnerSearchUiState to its text; each collect subscribes to upstream anew.
 */
class CreateInvoiceViewModelPartnerListMap(
    private val upstream: Flow<PartnerSearchUiState>
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(CreateInvoiceViewModelPartnerListMapCollector(collector))
}
