package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.FlowCollector
import unnamed.Invoice
import unnamed.LoadStatus

class SubscriptionUpdateCollector(private val viewModel: CreateInvoiceViewModel, private val invoice: Invoice?,private val newBalance:Long):
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.remainingSmsLiveData.value =
            SharedPreferencesSettingFile.smsRemainder
        // Both ids become null when no invoice was passed in.
        viewModel.invoiceId = invoice?.id
        viewModel.partnerId = invoice?.partnerId
        // With the tooltip hidden, the success sheet shows the new balance; otherwise a PDF is
        // built from current sheet data.
        if (!viewModel.invoiceOnboardingState.value.showTooltip) {
            val state = viewModel._showSuccessSheetState
            // retry until the new state is swapped in atomically
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    current.copy(
                        requestLoadingState = LoadStatus.Success,
                        remainingBalance = newBalance

                    )
                )
            )
        } else {
            val data = viewModel.successSheetState.value
            // Missing sheet fields are passed as empty strings.
            viewModel.createInvoicePdf(
                data.invoiceNumber ?: "",
                data.customerName ?: "",
                data.customerPhone ?: ""
            )
        }
    }
}
