package unnamed

/**
 * The cheque data of a bill (ChequeDataSource.getChequeLinkedBillDataByBillId): the bill's id,
 * invoice number and amount, and the cheque's issue and due dates.
 */
data class LinkedBillResult(
    val id: String,
    val billNumber: Long?,
    val amount: Long,
    val issueDate: String?,
    val dueDate: String?,
)
