package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * One cheque as the detail query reads it from ChequeView (ChequeBillRowMapper, cheque id):
 * the cheque, its amount, the partners and bills on either side, the bank account and the photos.
 */
data class ChequeDetailRow(
    val chequeId: String,
    val status: ChequeStatus?,
    val bankId: Int?,
    val serialNumber: String?,
    val sayadiId: String?,
    val dueDate: String?,
    val issueDate: String?,
    val issuerNationalCode: String?,
    val receiverNationalCode: String?,
    val amount: Long,
    val issuerPartnerName: String?,
    val receiverPartnerName: String?,
    val issuerBillId: String?,
    val receiverBillId: String?,
    val receiverBillDate: String?,
    val issuerBillDate: String?,
    val bankAccountName: String?,
    val transactionDate: String?,
    val billType: String?,
    val photos: List<String>,
)
