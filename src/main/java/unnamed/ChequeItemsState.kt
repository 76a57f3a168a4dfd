package unnamed

/** The cheque list's summary cards: count and amount of the cheques given, received and spent. */
data class ChequeStatusSummary(
    val issuedCount: Int,
    val issuedAmount: Long,
    val receivedCount: Int,
    val receivedAmount: Long,
    val spentCount: Int,
    val spentAmount: Long,
)

/** What the cheque list screen shows above its rows. */
data class ChequeItemsState(val statusCards: ChequeStatusSummary)
