package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ToolTipDomain

class CreateInvoiceViewModelInvoiceSettingOnboardingTooltipCollector(
    private val viewModel: CreateInvoiceViewModel
) : FlowCollector<ToolTipDomain> {
    /**
     * Copies only the stored invoiceSetting flag into the onboarding state's showSettingTooltip;
     * the loop preserves concurrent changes to other fields.
     */
    override suspend fun emit(value: ToolTipDomain) {
        val state = viewModel._invoiceOnboardingState
        // retry until the new state is swapped in atomically
        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                current.copy(
                    showSettingTooltip = value.invoiceSetting
                )
            )
        )
    }
}
