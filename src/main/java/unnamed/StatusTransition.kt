package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * The status sheet the cheque list shows: the status choice, a confirmation
 * (ChequeStatusConfirmation), the partner a cheque is spent to (Spent) or the account a cleared
 * cheque goes to.
 */
interface StatusTransition

data class StatusSelectionSheet(val currentStatus: ChequeStatus, val amount: Long) : StatusTransition

data class ClearedAccountSheet(val chequeId: String) : StatusTransition
