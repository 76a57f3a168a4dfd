package report

/**
 * What a partner's local PDF report shows (PdfCreationActivity), passed as JSON in the "reportInfo"
 * extra. BillReportFragment builds it positionally, in this order; the names are the ones
 * PdfCreationActivity reads. Amounts are whole numbers as text. bookId and userId carry the ISO
 * start and end of the report's range (the fragment passes the start and end of the chosen days
 * there), which PdfCreationActivity hands to loadBills with the partner's id (accountId); title is
 * the book's name, subtitle the user's. billsCount, the number of bills in the range, is not shown.
 */
data class ReportInfo(
    val accountName: String,
    val createdDate: String,
    val fromDate: String,
    val toDate: String,
    val initialBalance: String,
    val debtorTotal: String,
    val creditorTotal: String,
    val finalBalance: String,
    val billsCount: String,
    val title: String?,
    val bookId: String,
    val userId: String,
    val showAllTypes: Boolean,
    val accountId: String,
    val holderName: String?,
    val cardNumber: String?,
    val subtitle: String,
)
