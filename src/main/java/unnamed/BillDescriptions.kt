package unnamed

import net.galrevo.booking.utilModule.general.CurrencyHelp

// The row descriptions whose Java image is in ApplicationHelper's companion (which does not
// compile), with the same rules.

/**
 * The currency symbol, with who paid or was paid for a bill (not an invoice) that has a payment
 * method: the partner for BillHolder rows.
 */
fun buildTransactionDescription(bill: BillHolder): String =
    describe(bill.bill.toBillModel(), bill.transactionType, bill.partner.name)

/** The same, with the bank account's name for BillItem rows. */
fun buildTransactionDescriptionAlt(item: BillItem): String =
    describe(item.bill.toBillModel(), item.transactionType, item.bankAccount?.name)

private fun describe(record: BillModel, paymentMethod: TransactionType?, name: String?): String {
    val baseCurrencySymbol = CurrencyHelp.getBookCurrencySymbol()
    // Expense is tested before income, so a negative amount with a positive paid amount reads as
    // an expense.
    val expense = isNegativeAmount(record) || record.paidAmount < 0L
    val income = isPositiveAmount(record) || record.paidAmount > 0L
    return when {
        expense && paymentMethod != null && !isInvoiceEntry(record) -> "$baseCurrencySymbol پرداخت از $name"
        expense && !isInvoiceEntry(record) -> "$baseCurrencySymbol پرداخت کردم"
        income && paymentMethod != null && !isInvoiceEntry(record) -> "$baseCurrencySymbol دریافت و واریز به $name"
        income && !isInvoiceEntry(record) -> "$baseCurrencySymbol دریافت کردم"
        else -> baseCurrencySymbol
    }
}
