package unnamed

/**
 * The stored cheque as the bill and invoice forms hold it. The amount is the bill's, not the
 * cheque row's, so it is left null here.
 */
fun ChequeEntity.toChequeModel(): Cheque = Cheque(
    chequeId.value, deleted, status, photos, serialNumber, sayadiId, bankId,
    issuerNationalCode, receiverNationalCode, issueDate, dueDate, null
)
