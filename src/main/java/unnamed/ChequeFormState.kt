package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeType

/**
 * The add/edit cheque form as AddEditChequeViewModel holds it. The amount is in toman; chequeId is
 * set only for a cheque loaded for editing, and entity is the cheque the server returned on update.
 */
data class ChequeFormState(
    val mode: SubmitButtonMode,
    val source: String? = null,
    val chequeId: String? = null,
    val chequeType: ChequeType? = null,
    val status: ChequeStatus = ChequeStatus.PENDING,
    val amount: Long? = null,
    val dueDate: JalaliDate? = null,
    val issueDate: JalaliDate = JalaliDate(),
    val sayadiNumber: String? = null,
    val serialNumber: String? = null,
    val receiverNationalCode: String? = null,
    val issuerNationalCode: String? = null,
    val issuerBank: BankModel? = null,
    val photos: List<String>? = null,
    val errors: ValidationResult = ValidationResult(),
    val isLoading: Boolean = false,
    val entity: ChequeEntity? = null,
)
