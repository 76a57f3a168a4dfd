package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.entities.bill.BillEntity

/**
 * One row of the bills of every partner: the partner, the bill, its invoice and how it was paid.
 */
data class BillHolder(
    val partner: PartnerDto2,
    val bill: BillEntity,
    val invoice: Invoice3?,
    val transactionType: TransactionType?,
    val bankName: String?,
    val chequeStatus: ChequeStatus?,
)
