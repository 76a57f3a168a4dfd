package unnamed

/**
 * Kind of an invoice; its name travels as the "invoiceType" extra of BillInvoiceActivity.
 */
enum class InvoiceType {
    SALE, BUY
}
