package unnamed

/**
 * One cheque row as the list composables draw it (ChequeListItem, ChequeStatusListItem); made from
 * and turned back into ChequeListItem by the cheque state mapper.
 */
data class ChequeItem(
    val id: String,
    val amount: Long,
    val status: ChequeStatusUi,
    val dueDate: String,
    val bankId: Int?,
    val bankName: String?,
    val bankLogoUrl: Int,
    val issuerPartnerName: String,
    val receiverPartnerName: String,
    val issuerNationalCode: String,
    val receiverNationalCode: String,
    val billType: String?,
    val sayadiId: String?,
)
