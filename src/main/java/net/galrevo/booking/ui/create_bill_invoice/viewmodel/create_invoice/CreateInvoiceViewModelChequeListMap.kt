/*
 * Turns a flow of cheque search states into a flow of their search queries, and wraps each
 * downstream collector in the matching mapping collector every time collect is called.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import unnamed.ChequeQuery
import unnamed.ChequeSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateInvoiceViewModelChequeListMap(
    private val upstream: Flow<ChequeSearchState>
) : Flow<ChequeQuery> {
    override suspend fun collect(collector: FlowCollector<ChequeQuery>) =
        upstream.collect(CreateInvoiceViewModelChequeListMapCollector(collector))
}
