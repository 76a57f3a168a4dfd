package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus

/** The steps of changing a cheque's status, sent to ChequeListViewModel.handleChangeStatusIntent. */
sealed interface ChequeStatusChangeIntent

/** The status of the shown cheque was tapped: offer the statuses it can take. */
data class StatusClickIntent(val chequeId: String, val status: ChequeStatus, val amount: Long) : ChequeStatusChangeIntent

/** A new status was picked in the selection sheet. */
data class SelectNewStatusIntent(
    val chequeId: String,
    val currentStatus: ChequeStatus,
    val newStatus: ChequeStatus,
) : ChequeStatusChangeIntent

/** Any status sheet was closed. */
data object DismissStatusChangeIntent : ChequeStatusChangeIntent

/** The change was confirmed. */
data class ChangeStatusIntent(val chequeId: String, val status: ChequeStatus) : ChequeStatusChangeIntent

/** The partner a cheque is spent to was picked. */
data class SelectPartnerIntent(
    val partnerId: String,
    val accountId: String?,
    val partnerName: String,
    val balance: Long,
    val isNewPartner: Boolean,
) : ChequeStatusChangeIntent

/** A partner of this name is to be made for the spent cheque. */
data class CreatePartnerIntent(val name: String) : ChequeStatusChangeIntent

/** The account a cleared cheque goes to was picked. */
data class SelectAccountIntent(val account: BankAccountInfo?) : ChequeStatusChangeIntent
