/*
 * Reacts to each emission of a string flow once an invoice exists. It refreshes the remaining SMS
 * count from shared preferences and records the invoice and partner ids. It then either marks the
 * success sheet as loaded with the new balance or builds the invoice PDF.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BillWithBankTransaction
import unnamed.LoadStatus

class SubscriptionUpdateCollector(private val viewModel: CreateInvoiceViewModel, private val invoice: BillWithBankTransaction?,private val newBalance:Long):
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The emitted string is never read; every emission repeats the same updates.
        viewModel.remainingSmsLiveData.value =
            SharedPreferencesSettingFile.getSmsRemainder()
        // Both ids are set to null when invoice is null.
        viewModel.setInvoiceId(invoice?.billId)
        viewModel.setPartnerId(invoice?.partnerId)
        // Outside onboarding the success sheet shows the new balance; during onboarding a PDF is
        // built from current sheet data.
        if (!viewModel.invoiceOnboardingState.value.isOnboarding) {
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
            // Null card fields reach the PDF builder as empty strings.
            val data = viewModel.successSheetState.value
            viewModel.createInvoicePdf(
                data.cardNumber ?: "",
                data.cardOwner ?: "",
                data.iban ?: ""
            )
        }
    }
}
