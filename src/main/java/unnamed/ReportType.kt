package unnamed

/** The report a PDF dialog waits for; name is how its title calls it. */
abstract class ReportType(val name: String)

/** The fixed reports the app makes as PDFs. */
sealed class PdfReportType(name: String) : ReportType(name) {
    object BILLS : PdfReportType("گزارش تراکنش‌ها")
    object BOOK_PARTNERS : PdfReportType("گزارش طرف حساب‌ها")
    object INVENTORY : PdfReportType("گزارش موجودی کالا")
    object INVOICE : PdfReportType("فاکتور")
    object SHARED_INVOICE : PdfReportType("فاکتور")
}

/** A report after which the dialog offers to continue instead of sharing, and can't be closed. */
sealed class ContinueReport(name: String) : ReportType(name) {
    object Default : ContinueReport("گزارش")
}
