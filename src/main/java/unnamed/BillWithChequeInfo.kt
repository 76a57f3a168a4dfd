package unnamed

import net.galrevo.booking.entities.bill.BillEntity

/**
 * A bill with the live cheque linked to it through cheque_bill; cheque is null when there is none.
 */
data class BillWithChequeInfo(
    val bill: BillEntity,
    val cheque: ChequeEntity?,
)
