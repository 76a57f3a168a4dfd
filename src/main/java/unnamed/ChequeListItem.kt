package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * One row of the cheque list, with its bank's name and logo.
 */
data class ChequeListItem(
    val chequeId: ChequeId,
    val credit: Long,
    val chequeStatus: ChequeStatus,
    val chequeBankId: Int?,
    val chequeBankName: String?,
    val dueDate: String?,
    val sayadiId: String?,
    val issuerPartnerName: String?,
    val receiverPartnerName: String?,
    val issuerNationalCode: String?,
    val receiverNationalCode: String?,
    val billType: String?,
    val bankLogo: Int,
    val bankAccountName: String?,
)
