package unnamed

/** How a bill or invoice is settled: cash/bank account, cheque, or on credit (invoices). */
enum class SettlementType(val typeName: String) { CASH("نقدی"), CHEQUE("چک"), CREDIT("نسیه") }
