package unnamed

import org.bson.types.ObjectId

/** Screen state of the simple bill form, besides the entered data (BillDataState). */
data class BillUiState(
    val submitMode: SubmitButtonMode? = SubmitButtonMode.Create,
    val existingBill: BillTransactionModel? = null,
    val isTwentySubscriptionWarning: Boolean = false,
    val remainingSubscriptionCount: Int = 0,
    val currencyName: String? = null,
    val book: BookDto? = null,
    val localId: String? = ObjectId().toHexString(),
    val canAddPartner: Boolean = false,
    val canEditPartner: Boolean = false,
    val showPartnerList: Boolean = false,
    val showPartnerSearch: Boolean = false,
    val showSettlementSection: Boolean = false,
    val settlementType: SettlementType = SettlementType.CASH,
    val chequeAccounts: List<Any> = emptyList(),
    val createdBillId: String? = null,
    val shareLink: String? = null,
    val successMessage: String? = null,
)
