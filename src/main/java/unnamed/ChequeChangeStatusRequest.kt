package unnamed

/** What a cheque status change asks the server for; mapped to the body by ChequeChangeStatusRequestMapper. */
sealed interface ChequeChangeStatusRequest

data object BouncedAction : ChequeChangeStatusRequest

data object PendingAction : ChequeChangeStatusRequest

data class ClearedAction(val accountId: String?) : ChequeChangeStatusRequest

data class SpentAction(val partnerId: String?, val receiverNationalCode: String?) : ChequeChangeStatusRequest
