package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import unnamed.FlowCollector
import unnamed.SearchTextState

class CreateInvoiceViewModelSpecialMap2Collector(
    private val collector: FlowCollector<String>
) : FlowCollector<SearchTextState> {
    /**
     * Passes the text of every emission downstream, without deduplication.
     */
    override suspend fun emit(value: SearchTextState) {
        collector.emit(value.text)
    }
}
