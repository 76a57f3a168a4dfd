package unnamed

import net.galrevo.booking.entities.bill.BillEntity

/**
 * One row of a partner's bill list: the bill with its invoice, the bank account and cheque it is
 * paid through, and the payment's transaction type; all but the bill may be null.
 */
data class BillItem(
    @JvmField val bill: BillEntity,
    @JvmField val invoice: Invoice3?,
    @JvmField val bankAccount: BankAccount?,
    @JvmField val cheque: ChequeEntity?,
    @JvmField val transactionType: TransactionType?,
)
