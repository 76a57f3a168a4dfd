package unnamed

import net.galrevo.booking.entities.AccountType

/** The payment-method search box of the bill and invoice forms: the query and whether a search runs. */
data class PaymentTypeSearchUiState(
    val searchParams: PaymentTypeSearchParams = PaymentTypeSearchParams("", AccountType.CASH),
    val isSearchLoading: Boolean = false,
)
