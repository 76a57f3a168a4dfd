package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * A cheque as its detail sheet and linked-cheque card show it. partner holds the cheque's id,
 * source the issuer and counterparty the receiver; photos load one by one after the detail.
 */
data class ChequeDetailData(
    val partner: String,
    val amount: Long,
    val type: String?,
    val status: ChequeStatus2,
    val partnerName: String,
    val bankNumber: String,
    val issuerBank: String,
    val sayadiId: String,
    val dueDate: String,
    val issuerNationalId: String?,
    val accountNumber: String?,
    val serialNumber: String?,
    val issueDate: String?,
    val frontImage: String?,
    val backImage: String?,
    val note: String?,
    val source: String? = null,
    val counterparty: String? = null,
    val photos: List<ChequePhoto> = emptyList(),
)

/** The local cheque for its sheet; each photo id starts loading. */
fun ChequeDetail.toUiModel(photos: List<String>): ChequeDetailData = ChequeDetailData(
    partner = chequeId.value,
    amount = amount,
    type = billType,
    status = when (status) {
        ChequeStatus.PENDING -> ChequeStatus2.PENDING
        ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
        ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
        ChequeStatus.SPENT -> ChequeStatus2.SPENT
    },
    partnerName = issuerPartnerName ?: receiverPartnerName ?: "نامشخص",
    bankNumber = bankId.toString(),
    issuerBank = bankName,
    sayadiId = sayadiId.orEmpty(),
    dueDate = dueDate.orEmpty(),
    issuerNationalId = issuerNationalCode,
    accountNumber = bankAccountName,
    serialNumber = serialNumber,
    issueDate = issueDate,
    frontImage = photos.getOrNull(0),
    backImage = photos.getOrNull(1),
    note = null,
    source = issuerPartnerName,
    counterparty = receiverPartnerName,
    photos = photos.map { ChequePhoto(it) },
)
