package unnamed

import net.galrevo.booking.entities.bill.BillEntity

/**
 * A bill that carries a live cheque, as the linked-bill query reads it (ChequeBillRowMapper, bill
 * id): the bill with its invoice, bank account, cheque, partner and payment type.
 */
data class ChequeLinkedBillEntity(
    val bill: BillEntity,
    val invoice: Invoice3?,
    val bankAccount: BankAccount?,
    val cheque: ChequeEntity?,
    val partner: SortablePartner?,
    val transactionType: TransactionType?,
)
