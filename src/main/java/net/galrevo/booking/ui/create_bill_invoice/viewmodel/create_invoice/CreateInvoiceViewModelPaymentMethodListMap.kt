/*
 * Exposes payment type search states as a flow of their search parameters; each collect starts a
 * fresh upstream collection and finishes when upstream finishes.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PaymentTypeSearchParams
import unnamed.PaymentTypeSearchUiState

class CreateInvoiceViewModelPaymentMethodListMap(
    private val upstream: Flow<PaymentTypeSearchUiState>
) : Flow<PaymentTypeSearchParams> {
    override suspend fun collect(collector: FlowCollector<PaymentTypeSearchParams>) =
        upstream.collect(CreateInvoiceViewModelPaymentMethodListMapCollector(collector))
}
