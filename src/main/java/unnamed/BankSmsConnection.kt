package unnamed

import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType

/**
 * An SMS and the bill or income/expense record it is connected to.
 */
data class BankSmsConnection(
    val smsId: String,
    val connectingId: String,
    val connectingType: BankSmsConnectingType,
)
