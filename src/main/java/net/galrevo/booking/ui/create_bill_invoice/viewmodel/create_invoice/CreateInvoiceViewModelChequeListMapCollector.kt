/*
 * Forwards the searchParams of each incoming cheque search state to the wrapped collector, so
 * exactly one query is emitted per state, repeats included.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import unnamed.ChequeQuery
import unnamed.ChequeSearchState
import kotlinx.coroutines.flow.FlowCollector

class CreateInvoiceViewModelChequeListMapCollector(
    private val collector: FlowCollector<ChequeQuery>
) : FlowCollector<ChequeSearchState> {
    override suspend fun emit(value: ChequeSearchState) {
        collector.emit(value.searchParams)
    }
}
