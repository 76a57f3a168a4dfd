/*
 * Collects the view model's tooltip state flow and passes each emission to a collector built
 * around that same view model.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

class InvoiceSettingTooltipCollector(
    private val viewModel: CreateInvoiceViewModel
) {
    suspend fun collect() {
        viewModel.getToolTipsUseCase.repository.dataSource.tooltipStateFlow()
            .collect(CreateInvoiceViewModelInvoiceSettingOnboardingTooltipCollector(viewModel))
    }
}
