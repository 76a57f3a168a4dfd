package unnamed

/** What the invoice form asks of CreateInvoiceViewModel.reduce. */
abstract class UiIntent

data class SetPaymentMethod(val paymentMethod: SelectedPaymentMethod?) : UiIntent()

data class SetCheque(val cheque: Cheque?) : UiIntent()

data object ResetPartnerIfNotSelected : UiIntent()

data object DeferredIntent : UiIntent()

data class UpdatePartnerPhoneSuccess(val phone: String) : UiIntent()

data object ClearInvoice : UiIntent()

data class SetDate(val date: JalaliDate) : UiIntent()

/** Opens an existing invoice for editing. */
data class EditInvoice(val invoiceItem: BillItem) : UiIntent()

/** What CreateInvoiceViewModel sends its screen once. */
abstract class UiEffect

sealed class NavigationEffect : UiEffect() {
    data object NoInternet : NavigationEffect()
    data object Paywall : NavigationEffect()
}

data class ShowApiError(val message: String) : UiEffect()

data class ShowFile(val file: Any?) : UiEffect()

/** Opens a new invoice for the partner the screen was started from (the partner page's "create invoice"). */
data class LoadInvoice(val invoice: BillTransactionModel) : UiIntent()
