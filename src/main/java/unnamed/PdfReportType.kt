package unnamed

/**
 * The PDF reports the screens download and share.
 */
sealed class PdfReportType(name: String) : ReportType(name) {
    data object INVENTORY : PdfReportType("گزارش موجودی کالا")
    data object BILLS : PdfReportType("گزارش تراکنش‌ها")
    data object BOOK_PARTNERS : PdfReportType("گزارش طرف حساب‌ها")
    data object INVOICE : PdfReportType("فاکتور")
    data object SHARED_INVOICE : PdfReportType("فاکتور")
    /** One product's records report, titled with the product's name. */
    data class PRODUCT_RECORDS(val productName: String?) : PdfReportType("گزارش $productName")
    /** One bank account's transactions report, titled with the account's name. */
    data class BANK_TRANSACTIONS(val accountName: String?) : PdfReportType("گزارش $accountName")
}
