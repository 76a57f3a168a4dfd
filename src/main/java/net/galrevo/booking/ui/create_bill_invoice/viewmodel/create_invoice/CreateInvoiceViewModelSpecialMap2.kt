package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import unnamed.Flow
import unnamed.FlowCollector
import unnamed.SearchTextState

/**
 * Maps SearchTextState to its text; each collect subscribes to upstream anew.
 */
class CreateInvoiceViewModelSpecialMap2(
    private val upstream: Flow<SearchTextState>
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(CreateInvoiceViewModelSpecialMap2Collector(collector))
}
