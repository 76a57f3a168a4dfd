package unnamed

/** How a bill or invoice is settled: cash/bank account, cheque, or on credit (invoices). */
enum class SettlementType { CASH, CHEQUE, CREDIT }
