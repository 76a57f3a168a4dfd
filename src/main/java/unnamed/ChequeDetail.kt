package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * One local cheque with its bank's name and logo (ChequeDataSource.getChequeDetail).
 */
data class ChequeDetail(
    val chequeId: ChequeId,
    val amount: Long,
    val status: ChequeStatus,
    val serialNumber: String?,
    val issuerNationalCode: String?,
    val issueDate: String?,
    val sayadiId: String?,
    val dueDate: String?,
    val receiverNationalCode: String?,
    val issuerPartnerName: String?,
    val receiverPartnerName: String?,
    val photos: List<String>,
    val billType: String?,
    val bankAccountName: String?,
    val bankId: Int,
    val bankName: String,
    val bankLogo: Int,
)
