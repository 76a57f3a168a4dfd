package unnamed

import net.galrevo.booking.entities.AccountType

/** A payment-method search: the typed text and, when set, the account type to keep. */
data class PaymentTypeSearchParams(
    val searchText: String = "",
    val paymentType: AccountType? = null,
)
