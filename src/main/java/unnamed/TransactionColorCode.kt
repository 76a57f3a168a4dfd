package unnamed

/**
 * Whether a bank transaction form adds money (green, deposit) or takes it (red, withdrawal); code
 * is the value the forms pass as their "transaction_id" argument.
 */
enum class TransactionColorCode(val code: Int) {
    GREEN_POSITIVE_TRANSACTION(1),
    RED_NEGATIVE_TRANSACTION(2),
}
