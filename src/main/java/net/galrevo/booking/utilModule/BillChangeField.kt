package net.galrevo.booking.utilModule

/**
 * The fields of a bill or invoice that the legacy edit forms (ActivityBill, ActivityInvoice) track
 * in their view model's changeLog, to enable saving only when one of them differs from the stored bill.
 */
enum class BillChangeField {
    PARTNER,
    DATE,
    DESCRIPTION,
    PHOTO,
    BANK_ACCOUNT,
    TRANSFER_TYPE,
    PRICE,
    INVOICE_ITEMS,
}
