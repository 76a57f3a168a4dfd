package unnamed

/** The PDF reports the report waiting dialog prepares; name is what the dialog calls it. */
sealed class ReportType(val name: String) {
    object BOOK_PARTNERS : ReportType("گزارش طرف حساب‌ها")
    object BILLS : ReportType("گزارش صورتحساب‌ها")
    object INVENTORY : ReportType("گزارش موجودی انبار")
    object INVOICE : ReportType("فاکتور")
    object SHARED_INVOICE : ReportType("فاکتور")
}

/** A report after which the dialog offers to continue instead of sharing, and can't be closed. */
sealed class ContinueReport(name: String) : ReportType(name) {
    object Default : ContinueReport("گزارش")
}
