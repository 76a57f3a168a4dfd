/*
 * Turns a cheque status-change request into the request body for sending. Each variant sets its
 * own status string. Only the cleared variant carries an account, and only the spent variant
 * carries a partner and a receiver national code.
 */
package net.galrevo.booking.cheque.data.mapper

import unnamed.AccountIdDto
import unnamed.BouncedAction
import unnamed.ChequeChangeStatusRequest
import unnamed.ChequeStatusChangeBody
import unnamed.ClearedAction
import unnamed.PendingAction
import unnamed.SpentAction

class ChequeChangeStatusRequestMapper() {
    /**
     * This `when` has no else branch and is used as an expression, so the compiler requires every
     * request subtype to be covered. A new subtype will not compile until a branch is added. A
     * null accountId leaves account null rather than wrapping it.
     */
    fun toDto(params: ChequeChangeStatusRequest): ChequeStatusChangeBody = when (params) {
        is BouncedAction -> ChequeStatusChangeBody(
            status = "BOUNCED"
        )
        is PendingAction -> ChequeStatusChangeBody(
            status = "PENDING"
        )
        is ClearedAction -> ChequeStatusChangeBody(
            status = "CLEARED",
            account = params.accountId?.let { AccountIdDto(it) },
        )
        is SpentAction -> ChequeStatusChangeBody(
            status = "SPENT",
            partnerId = params.partnerId,
            receiverNationalCode = params.receiverNationalCode,
        )
    }
}
