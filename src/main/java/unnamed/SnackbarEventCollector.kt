/*
 * Collects onboarding events and turns each into a UI effect. A ShowMessageEvent shows its text in
 * the snackbar host, and emit suspends until that snackbar is done. NETWORK_ERROR opens the
 * network dialog on the activity, and the two dialog events set their state holder to true. Events
 * matching no branch are ignored.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.fragment.app.FragmentActivity

import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillUiUtilsKt
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceComposableKt

class SnackbarEventCollector(
    val snackbarHostState: SnackbarHostState,
    val activity: FragmentActivity,
    val fileState: StateHolder,
    val uploadedState: StateHolder,
    val billDialogState: StateHolder,
    val invoiceDialogState: StateHolder

) : ValueCollector<OnboardingEvent> {
    override suspend fun emit(value: OnboardingEvent) {
        when (value) {
            is ShowMessageEvent -> {
                snackbarHostState.showSnackbar(value.message)
            }

            SimpleEvent.NETWORK_ERROR -> {
                CreateBillUiUtilsKt.showNetworkDialog(activity)
            }

            is FileReadyEvent -> {
                // A null file is ignored. If loading throws, the trace is printed and neither
                // state is changed, because uploadedState is set only after fileState is written.
                value.file?.let {
                    try {
                        OnBoardingInvoiceComposableKt.`OnBoardingInvoiceComposable$lambda$9`(fileState, FileLoader.load(it))
                        OnBoardingInvoiceComposableKt.`OnBoardingInvoiceComposable$lambda$12`(uploadedState, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            SimpleEvent.SHOW_BILL_DIALOG -> {
                OnBoardingInvoiceComposableKt.`OnBoardingInvoiceComposable$lambda$15`(billDialogState, true)
            }
            SimpleEvent.SHOW_INVOICE_DIALOG -> {
                OnBoardingInvoiceComposableKt.`OnBoardingInvoiceComposable$lambda$18`(invoiceDialogState, true)
            }
        }
    }
}
