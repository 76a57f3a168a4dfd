package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import unnamed.Invoice

class SubscriptionUpdateCollector(
    private val viewModel: CreateInvoiceViewModel,
    private val subscriptionId: String,
    private val subscription: Invoice,
    private val revision: Long
) {
    /**
     * Suspends until the update flow ends, and each emission is handled with the revision fixed at
     * construction.
     */
    suspend fun collect() {
        viewModel.apiRepository.updateSubscription(subscriptionId).collect(
            UpdateSubscriptionCollector(viewModel, subscription, revision)
        )
    }
}
