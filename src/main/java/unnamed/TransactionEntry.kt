package unnamed

/**
 * An entry of a bank account's transaction list: a date header (DateItem) or a transaction row
 * (TransactionWithBillPartnerNameBookName).
 */
interface TransactionEntry
