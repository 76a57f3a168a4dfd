package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.entities.bill.BillEntity

/**
 * One row of the bills of every partner: the partner, the bill, its invoice and how it was paid.
 */
data class BillHolder(
    @JvmField val partner: PartnerDto2,
    @JvmField val bill: BillEntity,
    @JvmField val invoice: Invoice3?,
    @JvmField val transactionType: TransactionType?,
    @JvmField val bankName: String?,
    @JvmField val chequeStatus: ChequeStatus?,
)
