package unnamed

/**
 * An SMS and what it is connected to, as read from and written to SmsItem.
 */
data class SmsConnection(
    val smsId: String,
    val smsConnectingId: String,
    val smsConnectingType: String,
)
