package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ToolTipDomain

class CreateInvoiceViewModelInvoiceSettingOnboardingTooltipCollector(
    private val viewModel: CreateInvoiceViewModel
) : FlowCollector<ToolTipDomain> {
    /**
     * Copies only invoiceSetting from the tooltip into onboarding state; the loop preserves
     * concurrent changes to other fields.
     */
    override suspend fun emit(value: ToolTipDomain) {
        val state = viewModel._invoiceOnboardingState
        // retry until the new state is swapped in atomically
        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                current.copy(
                    invoiceSetting = value.invoiceSetting
                )
            )
        )
    }
}
