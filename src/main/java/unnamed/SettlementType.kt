package unnamed

/** How a bill or invoice is settled: cash/bank account or cheque. */
enum class SettlementType { CASH, CHEQUE }
