package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * The cheque linked to the bill or invoice a view sheet shows: its status, amount and bank, or
 * not connected. isLoading holds while the bill is read.
 */
data class BillChequeState(
    val isConnectedToCheque: Boolean = false,
    val chequeStatus: ChequeStatus? = null,
    val chequeAmount: Long = 0L,
    val bankModel: BankModel? = null,
    val isLoading: Boolean = false
)
