package unnamed

/** What a bank SMS is entered as, picked on SmsTransactionActionBottomSheet. */
enum class SmsTransactionAction { RECEIVE_MONEY, PAID_MONEY, INCOME, EXPENSE }
