package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeType

/** What the add/edit cheque screen asks of AddEditChequeViewModel.onIntent. */
sealed interface IntentEvent

/** Opens the form: a new cheque of chequeType, or existingCheque for editing. */
data class InitializeChequeAction(
    val chequeType: ChequeType,
    val amount: Long,
    val source: String,
    val existingCheque: Cheque?,
) : IntentEvent

data class UpdateAmountEvent(val amount: Long?) : IntentEvent
data class UpdateSerialNumberEvent(val serialNumber: String) : IntentEvent
data class UpdateSayadiNumberEvent(val sayadiNumber: String) : IntentEvent
data class UpdateReceiverNationalCodeEvent(val code: String) : IntentEvent
data class UpdateIssuerNationalCodeEvent(val code: String) : IntentEvent
data class UpdateDueDateEvent(val date: JalaliDate) : IntentEvent
data class UpdateIssueDateEvent(val date: JalaliDate) : IntentEvent
data class UpdateIssuerBankEvent(val bank: BankModel) : IntentEvent

/** Clears the error of one field. */
data class AmountFieldEvent(val field: ChequeField) : IntentEvent

/** The top bar's action button. */
data object EmptyHolder : IntentEvent

data class SubmitFormAction(val attachments: List<AttachmentData>?) : IntentEvent

/** A scanned cheque QR: national code, serial number, sayadi id. */
data class QrScannedEvent(val first: String?, val second: String?, val third: String?) : IntentEvent

data object ClearFormAction : IntentEvent
