/*
 * Unwraps each payment type search state into its searchParams and emits it downstream, so a
 * suspended downstream emit also holds back the upstream.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PaymentTypeSearchParams
import unnamed.PaymentTypeSearchUiState

class CreateInvoiceViewModelPaymentMethodListMapCollector(
    private val collector: FlowCollector<PaymentTypeSearchParams>
) : FlowCollector<PaymentTypeSearchUiState> {
    override suspend fun emit(value: PaymentTypeSearchUiState) {
        collector.emit(value.searchParams)
    }
}
