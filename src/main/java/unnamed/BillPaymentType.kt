package unnamed

/**
 * Direction of a bill; its name travels as the "billType" extra of BillInvoiceActivity.
 */
enum class BillPaymentType {
    PAID, RECEIVE
}
