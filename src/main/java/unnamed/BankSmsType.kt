package unnamed

/**
 * Direction of a bank SMS; stored by name in SmsItem.smsType. UNKNOWN is resolved from the
 * linked bill or record once the SMS is connected.
 */
enum class BankSmsType {
    DEPOSIT,
    WITHDRAW,
    UNKNOWN,
}
